/*
 * Wraps one activity and builds activity-bound identity objects from it: a screen view chosen by
 * the IdentityConfig debug flag, and an authentication navigator made by a factory that the config
 * supplies. The activity is cast to AppCompatActivity once, at construction, and is then handed
 * out by both getters and passed to the navigator factory.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import no.dravanor.loyaltyapp.components.common.ui.DefaultScreenView;
import no.dravanor.loyaltyapp.components.common.ui.ScreenView;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityScreenView;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.networking2.connectivity.ConnectivityChecker;

public class ActivityModule {
    private final AppCompatActivity activity;

    public ActivityModule(Activity activity) {
        // The cast throws ClassCastException here if the activity is not an AppCompatActivity, so
        // a wrong activity type fails at construction rather than on later use.
        this.activity = (AppCompatActivity) activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public ScreenView provideIdentityView(final IdentityConfig identityConfig, final Context context) {
        if (identityConfig.getDebugErrorMessagesEnabled()) {
            return new DefaultScreenView(3);
        }
        return new IdentityScreenView(context, new ConnectivityChecker(context));
    }

    public AuthenticationNavigator provideIdentityNavigator(final IdentityConfig identityConfig) {
        return identityConfig.getUnverifiedMsisdnStateNavigatorFactory().create(activity);
    }

    public AppCompatActivity getAppCompatActivity() {
        return activity;
    }
}
