/*
 * Holds the history of fired notifications and answers questions about one identifier: total
 * count, recent count, count within seven days, and minutes since the latest. Each query scans the
 * whole list and matches identifiers with Objects.equals, so a null identifier matches records
 * stored with a null identifier. The constructor keeps the given list without copying it, so a
 * caller can append to it through getNotifications.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing.store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.components.geofencing.utils.GeofenceUtilsKt;

public final class NotificationsFired {
    private final List<NotificationModel> notifications;

    /**
     * Starts with a mutable ArrayList, so getNotifications().add works on a freshly created
     * history.
     */
    public NotificationsFired() {
        this(new ArrayList<NotificationModel>());
    }

    public NotificationsFired(List<NotificationModel> notifications) {
        this.notifications = notifications;
    }

    public final List<NotificationModel> getNotifications() {
        return notifications;
    }

    public final int countFor(String identifier) {
        List<NotificationModel> matching = new ArrayList<>();
        for (NotificationModel notification : notifications) {
            if (Objects.equals(notification.getIdentifier(), identifier)) {
                matching.add(notification);
            }
        }
        return matching.size();
    }

    /**
     * Counts matching records whose timestamp GeofenceUtilsKt.isRecent accepts against now; the
     * recency rule lives in that helper.
     */
    public final int countRecent(String identifier, long now) {
        List<NotificationModel> matching = new ArrayList<>();
        for (NotificationModel notification : notifications) {
            if (Objects.equals(notification.getIdentifier(), identifier)) {
                matching.add(notification);
            }
        }
        int count = 0;
        for (NotificationModel notification : matching) {
            if (GeofenceUtilsKt.isRecent(notification.getTimestamp(), now)) {
                count++;
            }
        }
        return count;
    }

    public final int countWithinWeek(String identifier, long now) {
        List<NotificationModel> matching = new ArrayList<>();
        for (NotificationModel notification : notifications) {
            if (Objects.equals(notification.getIdentifier(), identifier)
                    && now - notification.getTimestamp() < (int) TimeUnit.DAYS.toMillis(7L)) {
                matching.add(notification);
            }
        }
        return matching.size();
    }

    /**
     * Returns whole minutes since the newest matching record, truncated; for example, 150,000 ms
     * ago gives 150000/1000/60 = 2. With no match it returns Integer.MAX_VALUE, so a check of the
     * form minutes >= limit passes when nothing was ever fired.
     */
    public final int minutesSinceLast(String identifier, long now) {
        List<NotificationModel> matching = new ArrayList<>();
        for (NotificationModel notification : notifications) {
            if (Objects.equals(notification.getIdentifier(), identifier)) {
                matching.add(notification);
            }
        }
        // Newest notification first
        Collections.sort(matching, new TimestampComparator());
        NotificationModel latest = matching.isEmpty() ? null : matching.get(0);
        if (latest == null) {
            return Integer.MAX_VALUE;
        }
        return (int) ((now - latest.getTimestamp()) / 1000 / 60);
    }
}
