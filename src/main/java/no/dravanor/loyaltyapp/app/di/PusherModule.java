package no.dravanor.loyaltyapp.app.di;

import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.pusher.Pusher;

/**
 * The push component: push messages open app links; registrations go out as tracker events.
 */
public final class PusherModule {

    public Pusher providePusher(AppLinkHandler<Runnable> appLinkHandler, DmpTracker tracker) {
        return new Pusher(appLinkHandler, tracker);
    }
}
