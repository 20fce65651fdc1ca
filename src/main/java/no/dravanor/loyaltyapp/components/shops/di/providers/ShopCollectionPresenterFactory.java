/*
 * Produces a ShopListView by pulling a ShopRepository, a LocationSource, ShopEvents and a
 * ShopsConfig from four providers and handing them to ShopModule.createShopRepository.
 * DaggerShopCollectionComponent creates one instance and calls its get() from screen(), so the
 * four inputs are fetched anew for every view produced.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.api.ShopEvents;
import no.dravanor.loyaltyapp.components.shops.ShopListView;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.location.LocationSource;

public final class ShopCollectionPresenterFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ShopModule module;
    private final Provider<ShopRepository> serviceProvider;
    private final Provider<LocationSource> locationSourceProvider;
    private final Provider<ShopEvents> sessionProvider;
    private final Provider<ShopsConfig> shopProvider;

    /**
     * Stores the module and the four providers in parameter order; because of $assertionsOff, null
     * arguments are kept as given.
     */
    public ShopCollectionPresenterFactory(ShopModule module, Provider<ShopRepository> serviceProvider, Provider<LocationSource> locationSourceProvider, Provider<ShopEvents> sessionProvider, Provider<ShopsConfig> shopProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!$assertionsOff && serviceProvider == null) {
                throw new AssertionError();
            } else {
                this.serviceProvider = serviceProvider;
                if (!$assertionsOff && locationSourceProvider == null) {
                    throw new AssertionError();
                } else {
                    this.locationSourceProvider = locationSourceProvider;
                    if (!$assertionsOff && sessionProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.sessionProvider = sessionProvider;
                        if (!$assertionsOff && shopProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.shopProvider = shopProvider;
                        }
                    }
                }
            }
        }
    }

    public ShopListView provideShopScreen() {
        return Preconditions.checkNotNull(this.module.createShopRepository(this.serviceProvider.get(), this.locationSourceProvider.get(), this.sessionProvider.get(), this.shopProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The argument order matches the constructor, and DaggerShopCollectionComponent passes its
     * providers in this same order.
     */
    public static Factory<ShopListView> create(ShopModule module, Provider<ShopRepository> serviceProvider, Provider<LocationSource> locationSourceProvider, Provider<ShopEvents> sessionProvider, Provider<ShopsConfig> shopProvider) {
        return new ShopCollectionPresenterFactory(module, serviceProvider, locationSourceProvider, sessionProvider, shopProvider);
    }

    @Override
    public Object get() {
        return provideShopScreen();
    }

    static {
        $assertionsOff = true;
    }
}
