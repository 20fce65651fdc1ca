package no.dravanor.loyaltyapp.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.app.component.LauncherActivityComponent;
import no.dravanor.loyaltyapp.app.di.ActivityHolder;
import no.dravanor.loyaltyapp.components.geofencing.Geofencing;
import no.dravanor.loyaltyapp.components.identity.IdentityTracker;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * The app's entry. It tracks the app open, opens the home page (the drawer's first item; on a
 * device with GPS, the geofencing onboarding first, once) and
 * hands the launch intent to the app's link routing, which opens on top what a link names or, on a
 * plain start, the welcome pages; then it closes.
 */
public class LauncherActivity extends AppCompatActivity {
    TrackerAnalytics analytics;
    SessionProvider sessionProvider;
    IdentityTracker identityTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        App app = (App) getApplication();
        LauncherActivityComponent.builder()
                .setApplicationComponent(app.getAppComponent())
                .setAppModule(new ActivityHolder(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        analytics.trackAppOpen();
        startActivity(Geofencing.Companion.getOnboarding().redirectIfNeeded(new Intent(this, HomePageWebView.class)));
        app.getAppLinkingComponent().handleDeepLink(getIntent());
        finish();
    }
}
