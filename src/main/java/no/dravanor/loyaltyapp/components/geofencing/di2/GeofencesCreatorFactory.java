/*
 * Provides a GeofenceCreator through GeofencingModule.provideGeofencesCreator, which needs no
 * inputs and constructs a new creator each time.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCreator;

/**
 * A {@link Factory} implementation which can create or provide
 * an instance of {@link GeofenceCreator}.
 *
 * @see GeofencingModule
 */
public final class GeofencesCreatorFactory implements Factory {
  private final GeofencingModule module;

  public GeofencesCreatorFactory(GeofencingModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<GeofenceCreator> create(GeofencingModule module) {
    return new GeofencesCreatorFactory(module);
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public GeofenceCreator provideInstance() {
    // Because the module returns a newly constructed object, each get call gives a distinct
    // GeofenceCreator; the null check only enforces the non-null provider contract.
    return Preconditions.checkNotNull(module.provideGeofencesCreator(),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
