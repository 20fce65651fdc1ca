/*
 * Records one fired notification as the identifier it belongs to and the time it was shown. The
 * timestamp is in milliseconds, as the arithmetic in NotificationsFired.minutesSinceLast shows.
 * Equality on both fields makes two records of the same identifier at the same instant equal.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing.store;

import java.util.Objects;

public final class NotificationModel {
    private final String identifier;
    private final long timestamp;

    public NotificationModel(String identifier, long timestamp) {
        this.identifier = identifier;
        this.timestamp = timestamp;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationModel) {
                NotificationModel model = (NotificationModel) other;
                if (Objects.equals(identifier, model.identifier) && timestamp == model.timestamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (identifier != null ? identifier.hashCode() : 0) * 31;
        // Folds the 64-bit timestamp into an int by XOR-ing its high and low halves, as
        // Long.hashCode does.
        return result + (int) (timestamp ^ timestamp >>> 32);
    }

    @Override
    public String toString() {
        return "NotificationModel(identifier=" + identifier + ", timestamp=" + timestamp + ")";
    }
}
