/*
 * Injects a LauncherActivity with TrackerAnalytics, SessionProvider and IdentityTracker taken from
 * an ApplicationComponent. build() requires both an ActivityHolder and that component. initialize
 * then wraps each of the three component getters in a forwarding factory that rejects null, and
 * passes the factories to LauncherActivity_MembersInjector. inject() uses that injector to fill
 * the activity.
 */
package no.dravanor.loyaltyapp.app.component;

import android.app.Activity;

import no.dravanor.loyaltyapp.app.LauncherActivity;
import no.dravanor.loyaltyapp.app.LauncherActivity_MembersInjector;
import no.dravanor.loyaltyapp.app.TrackerAnalytics;
import no.dravanor.loyaltyapp.app.di.ActivityHolder;
import no.dravanor.loyaltyapp.app.di.Activity_Factory;
import no.dravanor.loyaltyapp.components.identity.IdentityTracker;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public final class LauncherActivityComponent implements LauncherInjector {
    private static final boolean assertionsOff;

    private javax.inject.Provider<Activity> activity;

    private javax.inject.Provider<TrackerAnalytics> appSettings;

    private javax.inject.Provider<SessionProvider> loginManager;

    private javax.inject.Provider<IdentityTracker> userSession;

    /**
     * Created in initialize from the three forwarding factories; inject() delegates to it.
     */
    private dagger.MembersInjector<LauncherActivity> launcherActivityInjector;

    static {
        assertionsOff = true;
    }

    private LauncherActivityComponent(final Builder builder) {
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Per-component Activity from the ActivityHolder, cached by DoubleCheck.
        this.activity =
                dagger.internal.DoubleCheck.provider(Activity_Factory.create(builder.appModule));

        // Forwards to the application component.
        this.appSettings =
                new dagger.internal.Factory() {
                    // The component is captured when initialize runs, so later calls on the
                    // Builder do not change what this factory forwards to.
                    private final ApplicationComponent component = builder.applicationComponent;

                    // Not cached here: every get() calls the component getter, which in
                    // ApplicationComponentImpl returns its own single cached instance anyway.
                    public TrackerAnalytics get() {
                        // checkNotNull turns a null from the getter into a NullPointerException
                        // with this message instead of injecting null.
                        return dagger.internal.Preconditions.checkNotNull(
                                component.getAppSettings(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.loginManager =
                new dagger.internal.Factory() {
                    private final ApplicationComponent component = builder.applicationComponent;

                    public SessionProvider get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                component.getLoginManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.userSession =
                new dagger.internal.Factory() {
                    private final ApplicationComponent component = builder.applicationComponent;

                    public IdentityTracker get() {
                        return dagger.internal.Preconditions.checkNotNull(
                                component.getUserSession(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The three factories must already be assigned, or the injector would receive null
        // providers.
        this.launcherActivityInjector =
                LauncherActivity_MembersInjector.create(appSettings, loginManager, userSession);
    }

    @Override
    public void inject(LauncherActivity activity) {
        launcherActivityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ActivityHolder appModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Neither input has a default. The ActivityHolder check runs first, so its message is the
         * one thrown when both are missing.
         */
        public LauncherInjector build() {
            if (appModule == null) {
                throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new LauncherActivityComponent(this);
        }

        /**
         * checkNotNull rejects null right away, so build() can only fail on this input if the
         * setter is never called.
         */
        public Builder setApplicationComponent(ApplicationComponent component) {
            this.applicationComponent = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        public Builder setAppModule(ActivityHolder module) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }
    }
}
