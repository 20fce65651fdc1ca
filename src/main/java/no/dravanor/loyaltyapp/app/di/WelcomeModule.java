/*
 * Builds the welcome configuration from three fixed pages, each pairing a drawable with the string
 * resource of the same index. Page events report through the given tracker.
 */
package no.dravanor.loyaltyapp.app.di;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.analytics.impl.WelcomePageEventsImpl;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.welcome.WelcomeComponent;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;
import no.dravanor.loyaltyapp.components.welcome.WelcomePage;
import no.dravanor.loyaltyapp.loren_torg.R;

public final class WelcomeModule {
    public final WelcomeConfig provideWelcome(DmpTracker tracker) {
        Intrinsics.checkParameterIsNotNull(tracker, "tracker");
        // Arrays.asList yields a fixed-size list in page order 1, 2, 3. Each call creates a new
        // WelcomePageEventsImpl around the checked tracker.
        return WelcomeComponent.builder().pages(Arrays.asList(new WelcomePage(R.drawable.welcome_page_1, R.string.welcome_page_1), new WelcomePage(R.drawable.welcome_page_2, R.string.welcome_page_2), new WelcomePage(R.drawable.welcome_page_3, R.string.welcome_page_3))).welcomePageEvents(new WelcomePageEventsImpl(tracker)).build();
    }
}
