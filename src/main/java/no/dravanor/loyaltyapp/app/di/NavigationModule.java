/*
 * Builds the navigation AppComponent from a tracker, a drawer factory and an app-link handler,
 * after Kotlin null checks on all three.
 */
package no.dravanor.loyaltyapp.app.di;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.analytics.impl.WebpageEventsImpl;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.navigation.AppComponent;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

public final class NavigationModule {
    public final AppComponent provideMainNavigation(DmpTracker tracker, NavigationDrawerFactory mainNavigationActivityDelegateFactory, AppLinkHandler<Runnable> appLinkHandler) {
        Intrinsics.checkParameterIsNotNull(tracker, "tracker");
        Intrinsics.checkParameterIsNotNull(mainNavigationActivityDelegateFactory, "mainNavigationActivityDelegateFactory");
        Intrinsics.checkParameterIsNotNull(appLinkHandler, "appLinkHandler");
        // Locale.getDefault() is read at call time, so each component receives the default locale
        // as of this call. The tracker is wrapped in a new WebpageEventsImpl for webpage events.
        return AppComponent.builder().locale(Locale.getDefault()).navigationDrawerFactory(mainNavigationActivityDelegateFactory).webpageEvents(new WebpageEventsImpl(tracker)).appLinkHandler(appLinkHandler).build();
    }
}
