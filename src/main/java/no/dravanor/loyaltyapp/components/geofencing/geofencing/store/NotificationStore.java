/*
 * Abstracts persistence of fired notifications: load returns the whole history and save records
 * one more entry.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing.store;

public interface NotificationStore {

    NotificationsFired load();

    void save(NotificationModel notification);
}
