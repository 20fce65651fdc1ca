/*
 * Orders NotificationModel records by timestamp in descending order; minutesSinceLast uses it to
 * put the newest record first.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing.store;

import java.util.Comparator;

// Orders notifications by timestamp, newest first
public final class TimestampComparator implements Comparator<NotificationModel> {

    @Override
    public final int compare(NotificationModel lhs, NotificationModel rhs) {
        // Comparing rhs against lhs reverses Long's natural ascending order.
        return Long.valueOf(rhs.getTimestamp()).compareTo(Long.valueOf(lhs.getTimestamp()));
    }
}
