package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;

/**
 * Defaults of IdentityConfig.builder().
 */
public final class IdentityModule {

    /**
     * Analytics that records nothing, until the app sets its own.
     */
    public static Analytics provideAnalytics() {
        return new Analytics() {
            @Override
            public void trackScreenView() {
            }

            @Override
            public void trackLogout() {
            }
        };
    }
}
