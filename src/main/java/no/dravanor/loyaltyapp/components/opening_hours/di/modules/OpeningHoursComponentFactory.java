/*
 * Supplies the OpeningHours component by asking NetworkModule for the one held by the
 * OpeningHoursApplication, and turns a null result into a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;

public final class OpeningHoursComponentFactory implements Factory<OpeningHours> {
  private final NetworkModule module;

  public OpeningHoursComponentFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OpeningHours get() {
    return provideOpeningHoursComponent();
  }

  public static Factory<OpeningHours> create(NetworkModule module) {
    return new OpeningHoursComponentFactory(module);
  }

  public OpeningHours provideOpeningHoursComponent() {
    // Whatever getOpeningHoursComponent returns at call time is passed through, so repeated calls
    // reflect the application's current value.
    return Preconditions.checkNotNull(module.provideOpeningHoursComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
