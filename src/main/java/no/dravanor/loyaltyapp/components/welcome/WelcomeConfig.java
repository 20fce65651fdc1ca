/*
 * Holds the welcome pages and the WelcomePageEvents that WelcomeScreen reports page views to,
 * built once through Builder and only read afterwards.
 */
package no.dravanor.loyaltyapp.components.welcome;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.api.WelcomePageEvents;

/**
 * The welcome pages in the order they are shown, and where their views are tracked.
 */
public final class WelcomeConfig {
    private final List<WelcomePage> pages;
    private final WelcomePageEvents welcomePageEvents;

    /**
     * Takes the builder's list as it is, with no copy and no null check, so a build() with no
     * pages() call leaves getPages() returning null.
     */
    private WelcomeConfig(Builder builder) {
        this.pages = builder.pages;
        this.welcomePageEvents = builder.welcomePageEvents;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<WelcomePage> getPages() {
        return pages;
    }

    public WelcomePageEvents getWelcomePageEvents() {
        return welcomePageEvents;
    }

    /**
     * Each setter returns the same builder so calls chain, and a second call to a setter replaces
     * the first value.
     */
    public static final class Builder {
        private List<WelcomePage> pages;
        private WelcomePageEvents welcomePageEvents;

        private Builder() {
        }

        public Builder pages(List<WelcomePage> pages) {
            this.pages = pages;
            return this;
        }

        public Builder welcomePageEvents(WelcomePageEvents welcomePageEvents) {
            this.welcomePageEvents = welcomePageEvents;
            return this;
        }

        public WelcomeConfig build() {
            return new WelcomeConfig(this);
        }
    }
}
