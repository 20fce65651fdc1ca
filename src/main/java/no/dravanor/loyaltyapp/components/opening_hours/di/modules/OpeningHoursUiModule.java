/*
 * Supplies the screen-level objects of the opening-hours feature for one activity. It holds that
 * activity to build the navigation drawer helper. It builds the error resolver, mall list,
 * repository and presenter from the context, component, api and settings its factories pass in.
 * Each method constructs a new object per call.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.modules;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.core.settings.AppSettings;
import no.dravanor.loyaltyapp.components.networking2.errors.NetworkErrorHandler;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHours;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursScreen;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursApi;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.ShoppingMallList;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.ShoppingMallPresenter;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.ShoppingMallRepository;

public class OpeningHoursUiModule {

    /**
     * The activity is kept so that provideDetailsPresenter can bind the drawer helper to it, which
     * means one module instance belongs to one activity.
     */
    private AppCompatActivity activity;

    public OpeningHoursUiModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    public NavigationDrawerHelper provideDetailsPresenter(OpeningHours component) {
        return component.getNavigationDrawerFactory()
                .create(activity);
    }

    public ErrorMessageResolver provideOpeningHoursView(Context context) {
        // Each screen gets its own NetworkErrorHandler, built on the same context.
        return new OpeningHoursScreen(context, new NetworkErrorHandler(context));
    }

    public ShoppingMallList provideShoppingMall() {
        return new ShoppingMallList();
    }

    public ShoppingMallRepository provideShoppingMallRepository(Context context, OpeningHours component) {
        // The mall configuration is read from the component each time a repository is built.
        return new ShoppingMallRepository(context, component.getShoppingMallConfig());
    }

    public ShoppingMallPresenter provideShoppingMallPresenter(OpeningHoursApi api, ShoppingMallRepository repository, AppSettings settings) {
        return new ShoppingMallPresenter(api, repository, settings);
    }
}
