/*
 * Caches one shops graph in static fields, keyed by the Application it was built for; a call with
 * a different Application object, compared by identity, replaces both. Because the method is
 * synchronized, the check and the two writes happen together for concurrent callers.
 */
package no.dravanor.loyaltyapp.components.shops.di;

import android.app.Application;

import no.dravanor.loyaltyapp.components.shops.ShopsComponent;
import no.dravanor.loyaltyapp.components.shops.component.ComponentDependencies;
import no.dravanor.loyaltyapp.components.shops.component.ComponentDependenciesImpl;
import no.dravanor.loyaltyapp.components.shops.di.providers.NetworkModule;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopApiModule;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopAppModule;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopPresenterModule;
import no.dravanor.loyaltyapp.components.shops.injection.ShopModule;

/**
 * Makes the app-wide shops graph on the first call for an application (a ShopsComponent, which
 * gives the ShopsConfig), and hands that graph to every later call for it.
 */
public final class ShopsComponentProvider {

    private static Application owner;
    private static ComponentDependencies component;

    private ShopsComponentProvider() {
    }

    public static synchronized ComponentDependencies from(Application application) {
        if (owner != application) {
            owner = application;
            // The application must implement ShopsComponent, or this cast throws
            // ClassCastException; one ShopModule is shared by the API and presenter modules.
            ShopModule shopModule = new ShopModule(application, ((ShopsComponent) application).getShopsComponent());
            component = new ComponentDependenciesImpl(new ShopAppModule(application), new NetworkModule(),
                    new ShopApiModule(shopModule), new ShopPresenterModule(shopModule));
        }
        return component;
    }
}
