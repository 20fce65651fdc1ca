/*
 * Supplies a GeofencingConfig through its single getConfig method.
 */
package no.dravanor.loyaltyapp.components.geofencing;

public interface GeofencingConfigProvider {

    public GeofencingConfig getConfig();

}
