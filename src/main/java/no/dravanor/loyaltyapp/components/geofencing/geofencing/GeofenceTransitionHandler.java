/*
 * Handles a geofence transition event from Play services. It logs the transition type and finds
 * the cached fence whose identifier matches the first triggering geofence's request id. It then
 * asks the rules evaluator what to do for that fence, transition and language. A NOTIFY decision
 * shows a notification with the result's title, body and deep link, stores a record of it with the
 * current time, and logs success. An IGNORE decision logs the error together with the fence
 * identifier, and analytics are flushed at the end of each handled event.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import android.text.TextUtils;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.NotificationModel;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.store.NotificationStore;

public final class GeofenceTransitionHandler {
    private final NotificationHelper notificationBuilder;
    private final GeofenceCache geofencingDataStorage;
    private final GeofenceRulesEvaluator geofencingTransitionActionResolver;
    private final NotificationStore notificationsDataStorage;
    private final GeofenceEvents analyitcs;
    private final String lang;

    public GeofenceTransitionHandler(NotificationHelper notificationBuilder,
                                     GeofenceCache geofencingDataStorage,
                                     GeofenceRulesEvaluator geofencingTransitionActionResolver,
                                     NotificationStore notificationsDataStorage,
                                     GeofenceEvents analyitcs,
                                     String lang) {
        this.notificationBuilder = notificationBuilder;
        this.geofencingDataStorage = geofencingDataStorage;
        this.geofencingTransitionActionResolver = geofencingTransitionActionResolver;
        this.notificationsDataStorage = notificationsDataStorage;
        this.analyitcs = analyitcs;
        this.lang = lang;
    }

    private GeofenceEvents.TransitionType toAnalyticsTransition(int transition) {
        switch (transition) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return GeofenceEvents.TransitionType.ENTER;
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                return GeofenceEvents.TransitionType.DWELL;
            // Any code other than enter or dwell, including exit, is reported as EXIT.
            default:
                return GeofenceEvents.TransitionType.EXIT;
        }
    }

    public final void handleEvent(GeofencingEvent event) {
        // Null or failed events are dropped with no analytics call at all, not even a flush.
        if (event == null || event.hasError()) {
            return;
        }

        analyitcs.transitionRegistered(toAnalyticsTransition(event.getGeofenceTransition()));
        List<Geofence> triggeringGeofences = event.getTriggeringGeofences();

        GeofencingGroupRRO fence = null;
        for (GeofencingGroupRRO candidate : geofencingDataStorage.loadFences()) {
            // Only the first triggering geofence is matched, so when several fire together the
            // rest are not evaluated, and fence stays null and is passed on as null if no cached
            // fence matches.
            if (TextUtils.equals(candidate.getIdentifier(), triggeringGeofences.get(0).getRequestId())) {
                fence = candidate;
                break;
            }
        }

        TransitionResult result = geofencingTransitionActionResolver.evaluate(fence, event.getGeofenceTransition(), lang);
        if (result.getAction() == TransitionDecision.NOTIFY) {
            String title = result.getTitle();
            // Each required NOTIFY field is checked, and a missing title, body or deep link throws
            // before anything is shown, while identifier is checked only after the notification is
            // shown.
            if (title == null) {
                throw new NullPointerException();
            }
            String body = result.getBody();
            if (body == null) {
                throw new NullPointerException();
            }
            String deepLink = result.getDeepLink();
            if (deepLink == null) {
                throw new NullPointerException();
            }
            notificationBuilder.showNotification(title, body, deepLink);
            String identifier = result.getIdentifier();
            if (identifier == null) {
                throw new NullPointerException();
            }
            // The stored record pairs the fence identifier with the wall-clock time in
            // milliseconds at which the notification was shown.
            notificationsDataStorage.save(new NotificationModel(identifier, System.currentTimeMillis()));
            analyitcs.notificationSucceeded(result.getIdentifier());
        } else if (result.getAction() == TransitionDecision.IGNORE) {
            // An IGNORE result must carry both an error and an identifier, or a
            // NullPointerException ends handling before the flush.
            String error = result.getError();
            if (error == null) {
                throw new NullPointerException();
            }
            String identifier = result.getIdentifier();
            if (identifier == null) {
                throw new NullPointerException();
            }
            analyitcs.notificationFailed(error, identifier);
        }

        // Reached after either decision, but not when one of the required fields above was null.
        analyitcs.flush();
    }

}
