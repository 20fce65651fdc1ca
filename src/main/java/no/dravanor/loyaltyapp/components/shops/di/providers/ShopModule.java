/*
 * Creates the shop list objects: an opening-hours mapper from a Context, an adapter from
 * formatter, config and mapper, a presenter exposed as ShopListView, and a click handler. The
 * factories in this package call these methods. Only provideShopHelper is public; the rest are
 * package-private and reachable only from this package. Each method returns a new object per call.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import android.content.Context;

import no.dravanor.loyaltyapp.components.shops.AddressFormatter;
import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopListAdapter;
import no.dravanor.loyaltyapp.components.shops.ShopListPresenter;
import no.dravanor.loyaltyapp.components.shops.ShopListView;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.location.LocationSource;
import no.dravanor.loyaltyapp.components.shops.handler.ShopClickHandler;
import no.dravanor.loyaltyapp.components.shops.mapper.OpeningHoursMapper;
import no.dravanor.loyaltyapp.components.analytics.api.ShopEvents;

public class ShopModule {

    public OpeningHoursMapper provideShopHelper(Context context) {
        return new OpeningHoursMapper(context);
    }

    ShopListAdapter createShopFlow(AddressFormatter presenter, ShopsConfig shopsConfig, OpeningHoursMapper helper) {
        return new ShopListAdapter(presenter, shopsConfig, helper);
    }

    /**
     * Returns a ShopListPresenter typed as ShopListView, so callers see only the view interface.
     */
    ShopListView createShopRepository(ShopRepository repository, LocationSource locationSource, ShopEvents shopEvents, ShopsConfig shopsConfig) {
        return new ShopListPresenter(repository, locationSource, shopEvents, shopsConfig);
    }

    /**
     * The opening-hours flag is read from the config once, here, and passed to the handler as a
     * value. A later change to the config does not reach a handler that already exists.
     */
    ShopClickHandler createShopDetail(ShopsConfig shopsConfig, PhoneNumberFormatter presenter) {
        return new ShopClickHandler(shopsConfig.showShopsOpeningHours(), presenter);
    }

}
