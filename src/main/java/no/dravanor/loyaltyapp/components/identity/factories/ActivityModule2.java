/*
 * Wraps an ActivityModule as a factory and asks the module for its activity on every get,
 * rejecting null.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's activity as an AppCompatActivity.
 */
public final class ActivityModule2 implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule2(ActivityModule module) {
    this.module = module;
  }

  public static Factory<AppCompatActivity> create(ActivityModule module) {
    return new ActivityModule2(module);
  }

  @Override
  public AppCompatActivity get() {
    // A null activity fails here with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        module.getAppCompatActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
