/*
 * Builds the object graph for the shop collection screen. A Builder gathers a
 * ShopCollectionActivityModule and a ComponentDependencies and fills in defaults for the two other
 * modules. The constructor then wires every Provider field once. Values that come from outside
 * reach the graph through anonymous Factory objects, which call ComponentDependencies on each
 * get() and reject null. The remaining providers are chained through the factory classes.
 * injectActivity pushes six of those providers into a ShopCollectionActivity through a members
 * injector, and screen() asks the presenter provider for a ShopListView. No provider in this class
 * caches its result, so every get() runs its chain again.
 */
package no.dravanor.loyaltyapp.components.shops.component;

import android.content.Context;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.api.ShopEvents;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import no.dravanor.loyaltyapp.components.shops.AddressFormatter;
import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatter;
import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatter_Factory;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.shops.ShopListAdapter;
import no.dravanor.loyaltyapp.components.shops.ShopListView;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.api.ShopApi;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepositoryFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopActivityFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopCollectionActivityModule;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopCollectionPresenterFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopFlowFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopHelperFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopInteractorFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopModule;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopUiFactory;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopUiModule;
import no.dravanor.loyaltyapp.components.shops.mapper.OpeningHoursMapper;
import no.dravanor.loyaltyapp.components.shops.handler.ShopClickHandler;
import no.dravanor.loyaltyapp.components.shops.location.LocationSourceFactory;

public final class DaggerShopCollectionComponent implements ShopCollectionComponent {
    /**
     * Set to true by the static initializer, so the builder null check in the constructor is
     * skipped at run time.
     */
    private static final boolean $assertionsOff;
    /**
     * Assigned in setComponentDependencies only after all six providers it receives exist.
     */
    private MembersInjector<ShopCollectionActivity> activityInjector;
    private Provider<android.support.v7.app.AppCompatActivity> activityProvider;
    private Provider<AddressFormatter> navigatorProvider;
    private Provider<ShopsConfig> shopProvider;
    private Provider<ShopListAdapter> interactorProvider;
    private Provider<OpeningHoursMapper> storageProvider;
    private Provider<Context> contextProvider;
    private Provider<PhoneNumberFormatter> viewModelProvider;
    private Provider<PhoneNumberUtil> helperProvider;
    private Provider<PhoneNumberUtil.PhoneNumberFormat> builderProvider;
    private Provider<Locale> localeProvider;
    private Provider<ShopClickHandler> repositoryProvider;
    private Provider<ShopListView> screenProvider;
    private Provider<ShopRepository> serviceProvider;
    private Provider<NetworkClient> networkProvider;
    private Provider<RefreshTokenDelegate> identityProvider;
    private Provider<ShopApi> apiProvider;
    private Provider<ErrorMessageResolver> adapterProvider;
    private Provider<NavigationDrawerHelper> dialogFactoryProvider;
    private Provider<ShopEvents> sessionProvider;

    /**
     * Private, so the only way in is Builder.build(), which has already checked that both required
     * inputs are set.
     */
    private DaggerShopCollectionComponent(final Builder builder) {
        // With $assertionsOff true this guard does not throw; build() passes its own builder, so
        // builder is not null on that path.
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        }
        this.setComponentDependencies(builder);
    }

    /**
     * Callers must set the activity module and the component dependencies before calling build(),
     * or build() throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    // Anonymous providers hand out objects taken from the component dependencies.
    private void setComponentDependencies(
      final Builder builder) {
        // This is assigned first because dialogFactoryProvider captures it. Each create call reads
        // the current field value, so any provider used as an argument must be assigned before the
        // call that takes it, or null is passed in.
        this.activityProvider = ShopActivityFactory.create(builder.activityModule);
        // Each get() calls componentDependencies.shopsConfig() again and throws
        // NullPointerException with the given message if it returns null. This provider is shared
        // by five consumers below: the UI, flow, interactor and presenter factories and the
        // activity injector.
        this.shopProvider = new Factory<ShopsConfig>() {
            // Captured from the builder when this factory is created, so a later setter call on
            // the same builder does not reach it.
            private final ComponentDependencies componentDependencies = builder.componentDependencies;

            @Override
            public ShopsConfig get() {
                return Preconditions.checkNotNull(this.componentDependencies.shopsConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Needs both activityProvider and shopProvider, which is why those two are assigned above
        // it.
        this.dialogFactoryProvider =
                ShopUiFactory.create(builder.presentationModule, this.activityProvider, this.shopProvider);
        this.adapterProvider = new Factory<ErrorMessageResolver>() {
            private final ComponentDependencies componentDependencies = builder.componentDependencies;

            @Override
            public ErrorMessageResolver get() {
                return Preconditions.checkNotNull(this.componentDependencies.errorMessageResolver(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.navigatorProvider = new Factory<AddressFormatter>() {
            private final ComponentDependencies componentDependencies = builder.componentDependencies;

            @Override
            public AddressFormatter get() {
                return Preconditions.checkNotNull(this.componentDependencies.addressFormatter(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // contextProvider must exist before storageProvider and viewModelProvider, because both
        // take it as an argument.
        this.contextProvider = new Factory<Context>() {
            private final ComponentDependencies componentDependencies = builder.componentDependencies;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(this.componentDependencies.context(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The storage helper comes from applicationModule and asks contextProvider for a context
        // whenever it needs one.
        this.storageProvider = ShopHelperFactory.create(builder.applicationModule, this.contextProvider);
        // Takes navigatorProvider, shopProvider and storageProvider, so all three are assigned
        // before this line.
        this.interactorProvider =
                ShopFlowFactory.create(
                        builder.applicationModule, this.navigatorProvider, this.shopProvider, this.storageProvider);
        this.helperProvider = new Factory<PhoneNumberUtil>() {
            private final ComponentDependencies componentDependencies = builder.componentDependencies;

            @Override
            public PhoneNumberUtil get() {
                return Preconditions.checkNotNull(this.componentDependencies.helper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.builderProvider = new Factory<PhoneNumberUtil.PhoneNumberFormat>() {
            private final ComponentDependencies componentDependencies = builder.componentDependencies;

            @Override
            public PhoneNumberUtil.PhoneNumberFormat get() {
                return Preconditions.checkNotNull(this.componentDependencies.dialogBuilder(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.localeProvider = new Factory<Locale>() {
            private final ComponentDependencies componentDependencies = builder.componentDependencies;

            @Override
            public Locale get() {
                return Preconditions.checkNotNull(this.componentDependencies.locale(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Combines the four providers assigned just above. It is shared by repositoryProvider and
        // activityInjector and is not wrapped in any caching here.
        this.viewModelProvider =
                PhoneNumberFormatter_Factory.create(
                        this.contextProvider, this.helperProvider, this.builderProvider, this.localeProvider);
        this.repositoryProvider =
                ShopInteractorFactory.create(
                        builder.applicationModule, this.shopProvider, this.viewModelProvider);
        // Assigned after all six providers it takes; the argument order must match the parameter
        // order of ShopCollectionActivity_MembersInjector.create.
        this.activityInjector =
                ShopCollectionActivity_MembersInjector.create(
                        this.dialogFactoryProvider,
                        this.adapterProvider,
                        this.interactorProvider,
                        this.repositoryProvider,
                        this.viewModelProvider,
                        this.shopProvider);
        // The network, identity and API providers are used only by serviceProvider below, not by
        // the activity injector.
        this.networkProvider = new Factory<NetworkClient>() {
            private final ComponentDependencies componentDependencies = builder.componentDependencies;

            @Override
            public NetworkClient get() {
                return Preconditions.checkNotNull(this.componentDependencies.networkClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.identityProvider = new Factory<RefreshTokenDelegate>() {
            private final ComponentDependencies componentDependencies = builder.componentDependencies;

            @Override
            public RefreshTokenDelegate get() {
                return Preconditions.checkNotNull(this.componentDependencies.refreshTokenDelegate(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.apiProvider = new Factory<ShopApi>() {
            private final ComponentDependencies componentDependencies = builder.componentDependencies;

            @Override
            public ShopApi get() {
                return Preconditions.checkNotNull(this.componentDependencies.shopApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // ShopRepository has no members of its own to inject.
        this.serviceProvider =
                ShopRepositoryFactory.create(
                        MembersInjectors.noOp(),
                        this.networkProvider,
                        this.identityProvider,
                        this.apiProvider);
        // sessionProvider feeds only the presenter factory.
        this.sessionProvider = new Factory<ShopEvents>() {
            private final ComponentDependencies componentDependencies = builder.componentDependencies;

            @Override
            public ShopEvents get() {
                return Preconditions.checkNotNull(this.componentDependencies.shopEvents(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Assigned last because it needs serviceProvider and sessionProvider.
        // LocationSourceFactory.create() is called once here, and its provider is not kept in a
        // field.
        this.screenProvider =
                ShopCollectionPresenterFactory.create(
                        builder.applicationModule,
                        this.serviceProvider,
                        LocationSourceFactory.create(),
                        this.sessionProvider,
                        this.shopProvider);
    }

    @Override
    public void injectActivity(ShopCollectionActivity activity) {
        // Delegates to the injector built in setComponentDependencies.
        this.activityInjector.injectMembers(activity);
    }

    @Override
    public ShopListView screen() {
        // Nothing is cached. Each call runs screenProvider.get(), which reaches
        // ShopModule.createShopRepository through ShopCollectionPresenterFactory with a newly
        // fetched repository, location source, events and config.
        return this.screenProvider.get();
    }

    static {
        // Leaves every $assertionsOff-guarded null check in this class inactive.
        $assertionsOff = true;
    }

    /**
     * build() can be called more than once, and each call makes a new component from the builder's
     * current fields.
     */
    public static final class Builder {
        private ComponentDependencies componentDependencies;
        /**
         * This builder has no setter for this field, so build() always supplies a default
         * ShopUiModule.
         */
        private ShopUiModule presentationModule;
        private ShopCollectionActivityModule activityModule;
        /**
         * This builder has no setter for this field either, so build() always supplies a default
         * ShopModule.
         */
        private ShopModule applicationModule;

        private Builder() {
        }

        /**
         * Rejects null as soon as it is passed; if the setter is never called, build() reports the
         * missing value instead.
         */
        public Builder setComponentDependencies(ComponentDependencies componentDependencies) {
            this.componentDependencies = Preconditions.checkNotNull(componentDependencies);
            return this;
        }

        public Builder setActivityModule(ShopCollectionActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Checks activityModule first, then fills the two module defaults, then checks
         * componentDependencies. If both required values are missing, the message names
         * ShopCollectionActivityModule, and no defaults have been stored yet.
         */
        public ShopCollectionComponent build() {
            if (this.activityModule == null) {
                throw new IllegalStateException(ShopCollectionActivityModule.class.getCanonicalName() + " must be set");
            } else {
                if (this.presentationModule == null) {
                    this.presentationModule = new ShopUiModule();
                }

                if (this.applicationModule == null) {
                    this.applicationModule = new ShopModule();
                }

                if (this.componentDependencies == null) {
                    throw new IllegalStateException(ComponentDependencies.class.getCanonicalName() + " must be set");
                } else {
                    return new DaggerShopCollectionComponent(this);
                }
            }
        }
    }
}
