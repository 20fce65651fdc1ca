package no.dravanor.loyaltyapp.components.pusher;

import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.pusher.firebase.FirebaseTokenSource;
import no.dravanor.loyaltyapp.components.pusher.tracking.PushRegistrar;

/**
 * The push component: where the device's push token comes from and where push registrations are
 * sent (the DMP tracker's push events). The app link handler opens what a push message links to.
 */
public final class Pusher {
    private final AppLinkHandler<Runnable> appLinkHandler;
    private final PushService pushService;
    private final InstanceIdSource instanceIdSource = new FirebaseTokenSource();

    public Pusher(AppLinkHandler<Runnable> appLinkHandler, DmpTracker tracker) {
        this.appLinkHandler = appLinkHandler;
        this.pushService = new PushRegistrar(tracker);
    }

    public PushService getPushService() {
        return pushService;
    }

    public InstanceIdSource getInstanceIdSource() {
        return instanceIdSource;
    }
}
