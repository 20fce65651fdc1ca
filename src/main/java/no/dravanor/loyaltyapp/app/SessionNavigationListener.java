package no.dravanor.loyaltyapp.app;

import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.coupons.di2.CouponsComponentHolder;
import no.dravanor.loyaltyapp.components.identity.IdentityTracker;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.pusher.PusherManager;

/**
 * Moves the drawer to its logged-in items, drops the coupons fetched before and registers for push
 * messages whenever a session is set.
 */
public final class SessionNavigationListener implements IdentityTracker {
    private final NavigationList navigationList;

    public SessionNavigationListener(NavigationList navigationList) {
        Intrinsics.checkParameterIsNotNull(navigationList, "navigationList");
        this.navigationList = navigationList;
    }

    @Override
    public void onSessionChanged(AuthToken session) {
        // A null session throws here, before the drawer or push registration changes.
        Intrinsics.checkParameterIsNotNull(session, "session");
        navigationList.selectLoggedInItem();
        CouponsComponentHolder.clearCache();
        PusherManager.register(session);
    }
}
