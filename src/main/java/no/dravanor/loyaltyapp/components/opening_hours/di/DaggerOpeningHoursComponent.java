/*
 * Builds the provider graph for the opening hours screen once, in the constructor, and keeps only
 * the resulting members injector. The OpeningHours settings provider from the network module feeds
 * the HTTP client, the Retrofit service, the app settings, the repository and the drawer helper,
 * so each of them reads the settings through that one provider. inject hands the activity to that
 * injector. Both modules must be given to the builder before build.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.core.settings.AppSettings;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursApi;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursService;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.ContextFactory;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.DetailsPresenterFactory;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.GsonFactory;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.NetworkHelperFactory;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.NetworkModule;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.OkHttpClientFactory;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.OpeningHoursApiFactory;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.OpeningHoursComponentFactory;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.OpeningHoursServiceFactory;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.OpeningHoursUiModule;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.OpeningHoursViewFactory;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.SettingsFactory;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.ShoppingMallFactory;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.ShoppingMallPresenterFactory;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.ShoppingMallRepositoryFactory;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.ShoppingMallRepository;
import okhttp3.OkHttpClient;

/**
 * Wires the opening hours screen from a NetworkModule (the application's OpeningHours settings)
 * and an OpeningHoursUiModule (the activity). Nothing is kept: each injection makes its objects
 * anew.
 */
public final class DaggerOpeningHoursComponent implements OpeningHoursComponent {
    /**
     * Holds the four field providers; every injection goes through it.
     */
    private final MembersInjector<OpeningHoursActivity> activityInjector;

    private DaggerOpeningHoursComponent(Builder builder) {
        // Every other provider is built from this settings provider or the context provider, so
        // these two are created first.
        Provider<OpeningHours> componentProvider = OpeningHoursComponentFactory.create(builder.networkModule);
        Provider<Context> contextProvider = ContextFactory.create(builder.networkModule);
        // The network client depends only on the context.
        Provider<NetworkClient> networkClientProvider = NetworkHelperFactory.create(builder.networkModule, contextProvider);
        Provider<OkHttpClient> clientProvider = OkHttpClientFactory.create(builder.networkModule, componentProvider);
        Provider<Gson> gsonProvider = GsonFactory.create(builder.networkModule);
        // The Retrofit service combines the settings, the HTTP client and the module's Gson
        // instance.
        Provider<OpeningHoursService> serviceProvider = OpeningHoursServiceFactory.create(builder.networkModule, componentProvider, clientProvider, gsonProvider);
        Provider<OpeningHoursApi> apiProvider = OpeningHoursApiFactory.create(builder.networkModule, networkClientProvider, serviceProvider);
        Provider<AppSettings> settingsProvider = SettingsFactory.create(builder.networkModule, componentProvider);
        // The repository comes from the UI module but takes the context and the settings.
        Provider<ShoppingMallRepository> repositoryProvider = ShoppingMallRepositoryFactory.create(builder.uiModule, contextProvider, componentProvider);
        // Arguments are matched by position: the drawer helper comes from DetailsPresenterFactory,
        // the error resolver from OpeningHoursViewFactory, the list from ShoppingMallFactory, and
        // the presenter from ShoppingMallPresenterFactory, which joins the API, the repository and
        // the settings.
        activityInjector = OpeningHoursActivity_MembersInjector.create(
                DetailsPresenterFactory.create(builder.uiModule, componentProvider),
                OpeningHoursViewFactory.create(builder.uiModule, contextProvider),
                ShoppingMallFactory.create(builder.uiModule),
                ShoppingMallPresenterFactory.create(builder.uiModule, apiProvider, repositoryProvider, settingsProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OpeningHoursActivity activity) {
        // The activity's injected fields stay null until this runs.
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private NetworkModule networkModule;
        private OpeningHoursUiModule uiModule;

        private Builder() {
        }

        public Builder networkModule(NetworkModule networkModule) {
            // Null is refused at once with a NullPointerException, so a missing module shows up
            // here and not inside a factory.
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder openingHoursUiModule(OpeningHoursUiModule uiModule) {
            this.uiModule = Preconditions.checkNotNull(uiModule);
            return this;
        }

        /**
         * Both modules are required; without either, build fails with IllegalStateException before
         * any provider is made.
         */
        public OpeningHoursComponent build() {
            if (networkModule == null || uiModule == null) {
                throw new IllegalStateException("NetworkModule and OpeningHoursUiModule must be set");
            }
            return new DaggerOpeningHoursComponent(this);
        }
    }
}
