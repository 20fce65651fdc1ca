/*
 * Activity-level Dagger component whose Builder takes an ActivityWrapper and the shared
 * GeofencingComponent, and whose init links providers once per instance. Objects owned by the
 * parent are reached through anonymous Factory bridges that call the parent's accessor on every
 * get(): config, geofence cache, sync manager, events and the two persistence types. Both
 * presenters come from GeofencingModule2 factories fed by those bridges, and the
 * GeofencingActivity injector uses only the navigation provider. No provider in this class is
 * wrapped in DoubleCheck, so it adds no caching of its own.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingPresenter;
import no.dravanor.loyaltyapp.components.geofencing.checkenabled.CheckEnabledPersistence;
import no.dravanor.loyaltyapp.components.geofencing.di2.ActivityConfigFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.ActivityFactory;
import no.dravanor.loyaltyapp.components.geofencing.di2.ActivityWrapper;
import no.dravanor.loyaltyapp.components.geofencing.di2.GeofencingModule2;
import no.dravanor.loyaltyapp.components.geofencing.di2.GeofencingManagerFactory2;
import no.dravanor.loyaltyapp.components.geofencing.di.module.ActivityModule;
import no.dravanor.loyaltyapp.components.geofencing.di2.OnboardingCoordinatorFactory;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceSyncManager;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.GeofencingOnboardingActivity;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPresenter;

public final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Built from the ActivityModule in the builder, the activity and the config, and the only
     * dependency handed to the GeofencingActivity injector.
     */
    private Provider<NavigationDrawerHelper> navigationDelegateProvider;
    private MembersInjector<GeofencingActivity> activityInjector;
    private Provider<android.support.v7.app.AppCompatActivity> activityProvider;
    private Provider<GeofencingConfig> configProvider;
    private Provider<GeofenceCache> geofenceCacheProvider;
    private Provider<GeofenceSyncManager> geofenceSyncManagerProvider;
    private Provider<GeofenceEvents> geofenceEventsProvider;
    private Provider<CheckEnabledPersistence> checkEnabledPersistenceProvider;
    private Provider<GeofencingPresenter> presenterProvider;
    private Provider<OnboardingPersistence> onboardingPersistenceProvider;
    private Provider<OnboardingPresenter> onboardingPresenterProvider;
    /**
     * Always true, so the constructor's null-builder check is skipped; build has already validated
     * the required parts by then.
     */
    private static final boolean assertionsOff = true;

    private ActivityComponentImpl(Builder builder) {
        if (!assertionsOff) {
            if (builder == null) {
                throw new AssertionError();
            }
        }
        this.init(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory receives provider objects, not values, when it is
     * created. A line moved above the providers it takes would hand it a still-null field in their
     * place. For example, configProvider must exist before ActivityConfigFactory.create runs, and
     * all four bridges before GeofencingManagerFactory2.create.
     */
    private void init(Builder builder) {
        this.activityProvider = ActivityFactory.create(builder.activityWrapper);
        // Copied into a final local so the anonymous Factory's instance initializer can capture
        // it; the same parent is copied again for each later bridge.
        final GeofencingComponent geofencingComponent = builder.geofencingComponent;
        // Bridge to the parent component: each get() calls getSettings() again and throws
        // NullPointerException if it returns null.
        this.configProvider = new Factory<GeofencingConfig>() {
            private final GeofencingComponent component;

            @Override
            public GeofencingConfig get() {
                return Preconditions.checkNotNull(this.component.getSettings(), "Cannot return null from a non-@Nullable component method");
            }

            {
                // Runs when the anonymous Factory is created inside init, binding it to the parent
                // captured just above.
                this.component = geofencingComponent;
            }
        };
        this.navigationDelegateProvider = ActivityConfigFactory.create(builder.navigationDelegateProvider, this.activityProvider, this.configProvider);
        // Only navigationDelegateProvider is passed to the GeofencingActivity injector.
        this.activityInjector = GeofencingActivity_MembersInjector.create(this.navigationDelegateProvider);
        final GeofencingComponent geofencingComponent1 = builder.geofencingComponent;
        this.geofenceCacheProvider = new Factory<GeofenceCache>() {
            private final GeofencingComponent component;

            @Override
            public GeofenceCache get() {
                // Bridges getGeofenceStore, which returns the parent's GeofenceCache; like every
                // bridge here, a null from the parent throws NullPointerException with this
                // message.
                return Preconditions.checkNotNull(this.component.getGeofenceStore(), "Cannot return null from a non-@Nullable component method");
            }

            {
                this.component = geofencingComponent1;
            }
        };
        final GeofencingComponent geofencingComponent2 = builder.geofencingComponent;
        this.geofenceSyncManagerProvider = new Factory<GeofenceSyncManager>() {
            private final GeofencingComponent component;

            @Override
            public GeofenceSyncManager get() {
                // Bridges getGeofenceManager to GeofenceSyncManager; both presenter factories
                // below receive it.
                return Preconditions.checkNotNull(this.component.getGeofenceManager(), "Cannot return null from a non-@Nullable component method");
            }

            {
                this.component = geofencingComponent2;
            }
        };
        final GeofencingComponent geofencingComponent3 = builder.geofencingComponent;
        this.geofenceEventsProvider = new Factory<GeofenceEvents>() {
            private final GeofencingComponent component;

            @Override
            public GeofenceEvents get() {
                // getLoyaltyClient supplies the GeofenceEvents that both presenters receive.
                return Preconditions.checkNotNull(this.component.getLoyaltyClient(), "Cannot return null from a non-@Nullable component method");
            }

            {
                this.component = geofencingComponent3;
            }
        };
        final GeofencingComponent geofencingComponent4 = builder.geofencingComponent;
        this.checkEnabledPersistenceProvider = new Factory<CheckEnabledPersistence>() {
            private final GeofencingComponent component;

            @Override
            public CheckEnabledPersistence get() {
                // getGeofencingRepository supplies the CheckEnabledPersistence passed to both
                // presenters.
                return Preconditions.checkNotNull(this.component.getGeofencingRepository(), "Cannot return null from a non-@Nullable component method");
            }

            {
                this.component = geofencingComponent4;
            }
        };
        // GeofencingPresenter is assembled from GeofencingModule2 and four bridges: cache, sync
        // manager, events and check-enabled persistence.
        this.presenterProvider = GeofencingManagerFactory2.create(builder.geofencingModule2, this.geofenceCacheProvider, this.geofenceSyncManagerProvider, this.geofenceEventsProvider, this.checkEnabledPersistenceProvider);
        final GeofencingComponent geofencingComponent5 = builder.geofencingComponent;
        this.onboardingPersistenceProvider = new Factory<OnboardingPersistence>() {
            private final GeofencingComponent component;

            @Override
            public OnboardingPersistence get() {
                // Used only by the onboarding presenter.
                return Preconditions.checkNotNull(this.component.getOnboardingRepository(), "Cannot return null from a non-@Nullable component method");
            }

            {
                this.component = geofencingComponent5;
            }
        };
        // The onboarding presenter takes the same four bridges as GeofencingPresenter plus
        // onboarding persistence, so both screens reach the same parent-owned objects whenever the
        // parent returns the same instance.
        this.onboardingPresenterProvider = OnboardingCoordinatorFactory.create(builder.geofencingModule2, this.geofenceCacheProvider, this.geofenceSyncManagerProvider, this.geofenceEventsProvider, this.onboardingPersistenceProvider, this.checkEnabledPersistenceProvider);
    }

    @Override
    public void inject(GeofencingActivity instance) {
        this.activityInjector.injectMembers(instance);
    }

    @Override
    public void inject(GeofencingOnboardingActivity instance) {
        // The no-op injector writes nothing into the onboarding activity; in this component its
        // presenter is reachable only through getOnboardingPresenter.
        MembersInjectors.noOp().injectMembers(instance);
    }

    @Override
    public GeofencingPresenter getPresenter() {
        // Delegates to the GeofencingManagerFactory2 provider on each call; this class stores no
        // presenter, so any reuse between calls depends on that factory.
        return this.presenterProvider.get();
    }

    @Override
    public OnboardingPresenter getOnboardingPresenter() {
        // As with getPresenter, no instance is stored here, so reuse depends on
        // OnboardingCoordinatorFactory.
        return this.onboardingPresenterProvider.get();
    }

    public static final class Builder {
        private ActivityWrapper activityWrapper;
        /**
         * Holds an ActivityModule; only build ever assigns it.
         */
        private ActivityModule navigationDelegateProvider;
        private GeofencingModule2 geofencingModule2;
        private GeofencingComponent geofencingComponent;

        public Builder activityWrapper(ActivityWrapper activityWrapper) {
            // checkNotNull rejects null at once with NullPointerException, so a null argument
            // never reaches build's IllegalStateException check.
            this.activityWrapper = Preconditions.checkNotNull(activityWrapper);
            return this;
        }

        public Builder geofencingComponent(GeofencingComponent geofencingComponent) {
            this.geofencingComponent = Preconditions.checkNotNull(geofencingComponent);
            return this;
        }

        /**
         * Only activityWrapper and geofencingComponent are required. ActivityModule
         * and GeofencingModule2 get default instances when unset, and this builder has no setter
         * for either.
         */
        public ActivityComponent build() {
            // activityWrapper is checked first, so when both required parts are missing the
            // message names ActivityWrapper. The defaults are assigned before the
            // geofencingComponent check, so a failed build still leaves them on the builder.
            if (this.activityWrapper == null) {
                throw new IllegalStateException(ActivityWrapper.class.getCanonicalName() + " must be set");
            }
            if (this.navigationDelegateProvider == null) {
                this.navigationDelegateProvider = new ActivityModule();
            }
            if (this.geofencingModule2 == null) {
                this.geofencingModule2 = new GeofencingModule2();
            }
            if (this.geofencingComponent == null) {
                throw new IllegalStateException(GeofencingComponent.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponentImpl(this);
        }

        /**
         * Private, so builders come only from ActivityComponentImpl.builder().
         */
        private Builder() {
        }
    }
}
