/*
 * A stateless singleton Dagger Factory: create() always returns INSTANCE, and each get() builds a
 * fresh LocationSource.
 */
package no.dravanor.loyaltyapp.components.shops.location;

import dagger.internal.Factory;

/**
 * Supplies a new LocationSource on every get().
 */
public enum LocationSourceFactory implements Factory<LocationSource> {
    INSTANCE;

    @Override
    public LocationSource get() {
        return new LocationSource();
    }

    public static Factory<LocationSource> create() {
        return INSTANCE;
    }
}
