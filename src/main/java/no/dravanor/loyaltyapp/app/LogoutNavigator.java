/*
 * Runs when the user logs out: it tears down the logged-in services and state, then sends the user
 * to the login screen in a new task. The four collaborators are supplied through the constructor,
 * and all the work happens in logout(), whose steps run in a fixed order.
 */
package no.dravanor.loyaltyapp.app;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.coupons.di2.CouponsComponentHolder;
import no.dravanor.loyaltyapp.components.geofencing.Geofencing;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.pusher.PusherManager;

public final class LogoutNavigator implements PostLogoutOperation {
    private final Context context;
    private final Analytics identityAnalytics;
    private final NavigationList navigationList;
    private final SessionProvider sessionProvider;

    public LogoutNavigator(Context context, NavigationList navigationList, SessionProvider sessionProvider, Analytics identityAnalytics) {
        // Kotlin's parameter checks throw at once, naming the parameter, so a null collaborator
        // fails at construction rather than midway through logout().
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(navigationList, "navigationList");
        Intrinsics.checkParameterIsNotNull(sessionProvider, "sessionProvider");
        Intrinsics.checkParameterIsNotNull(identityAnalytics, "identityAnalytics");
        this.context = context;
        this.navigationList = navigationList;
        this.sessionProvider = sessionProvider;
        this.identityAnalytics = identityAnalytics;
    }

    @Override
    public void logout() {
        // Push and geofencing are stopped first, and the drawer is switched to its logged-out
        // items before the session is cleared.
        PusherManager.unregister();
        Geofencing.Companion.stop();
        navigationList.selectLoggedOutItem();
        sessionProvider.clearSession();
        CouponsComponentHolder.clearCache();
        identityAnalytics.trackLogout();
        // NEW_TASK together with CLEAR_TASK discards the existing task, so Back from the login
        // screen cannot return to a logged-in screen. NEW_TASK is also needed when the context is
        // not an Activity.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
