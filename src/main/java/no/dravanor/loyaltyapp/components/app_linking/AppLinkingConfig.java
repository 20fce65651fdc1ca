/*
 * Decides what an app start does: handleDeepLink takes the intent's data URI and asks the
 * AppLinkHandler for an action. If one comes back, it tracks the link and runs the action. An
 * intent without data, or whose link no handler takes, is passed unchanged to the open listener.
 * The Builder sets the parts one by one, and build() copies them into an instance that never
 * reassigns them.
 */
package no.dravanor.loyaltyapp.components.app_linking;

import android.content.Intent;
import android.net.Uri;

import no.dravanor.loyaltyapp.components.analytics.api.LinkEvents;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkingDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * The app's link routing: an intent that carries one of the app's links opens what the link names
 * and is tracked; any other app start goes to the application open listener.
 */
public final class AppLinkingConfig implements AppLinkingDelegate {
    private final AppLinkHandler<Runnable> appLinkHandler;
    private final LinkEvents analytics;
    private final SessionProvider sessionProvider;
    private final AppLinkingDelegate applicationOpenListener;

    private AppLinkingConfig(Builder builder) {
        this.appLinkHandler = builder.appLinkHandler;
        this.analytics = builder.analytics;
        this.sessionProvider = builder.sessionProvider;
        this.applicationOpenListener = builder.applicationOpenListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void handleDeepLink(Intent launchIntent) {
        Uri link = launchIntent.getData();
        // A missing URI skips the handler, so resolve never sees null; a plain launcher start,
        // which carries no data, goes straight to the open listener.
        Runnable action = link == null ? null : appLinkHandler.resolve(link);
        if (action == null) {
            applicationOpenListener.handleDeepLink(launchIntent);
            return;
        }
        // Tracking comes before run(), so the link is recorded even when the action then fails.
        analytics.linkOpened(link);
        action.run();
    }

    public static final class Builder {
        private AppLinkHandler<Runnable> appLinkHandler;
        private LinkEvents analytics;
        private SessionProvider sessionProvider;
        private AppLinkingDelegate applicationOpenListener;

        private Builder() {
        }

        public Builder appLinkHandler(AppLinkHandler<Runnable> appLinkHandler) {
            this.appLinkHandler = appLinkHandler;
            return this;
        }

        public Builder analytics(LinkEvents analytics) {
            this.analytics = analytics;
            return this;
        }

        public Builder sessionProvider(SessionProvider sessionProvider) {
            this.sessionProvider = sessionProvider;
            return this;
        }

        public Builder applicationOpenListener(AppLinkingDelegate applicationOpenListener) {
            this.applicationOpenListener = applicationOpenListener;
            return this;
        }

        /**
         * build() does not check that any part was set. handleDeepLink reads the handler, the
         * analytics and the open listener, so those must be given.
         */
        public AppLinkingConfig build() {
            return new AppLinkingConfig(this);
        }
    }
}
