/*
 * Hands out the activity stored in an ActivityHolder, reading it on every get and checking it
 * against null.
 */
package no.dravanor.loyaltyapp.app.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the screen's activity held by the ActivityHolder.
 */
public final class Activity_Factory implements Factory<Activity> {
  private final ActivityHolder activityHolder;

  public Activity_Factory(ActivityHolder activityHolder) {
    this.activityHolder = activityHolder;
  }

  public static Factory<Activity> create(ActivityHolder activityHolder) {
    return new Activity_Factory(activityHolder);
  }

  @Override
  public Activity get() {
    // Returns the same activity each time, since the holder's field is final. A null activity
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        activityHolder.getAppCompatActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
