package no.dravanor.loyaltyapp.components.shops;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;

/**
 * The shop list screen as its presenter drives it: the shops (first showShops, then updateShops
 * after each filter change), a changed favourite, a shop to open, and the loading, content and
 * error states of the list.
 */
public interface ShopCollectionView extends MvpView {

    /** The loaded shops, a List of Shop. */
    void showShops(Object value);

    void updateShops(List<Shop> shops);

    void updateFavourite(String shopId, Boolean isFavourite);

    void openShop(Shop shop);

    void dialPhoneNumber(String filteredPhoneNumber);

    void setHeadersVisible(boolean visible);

    /** Asks the presenter to load the shops. */
    void hideLoading(boolean error);

    void showLoading(boolean pullToRefresh);

    void showContent();

    void showError(Throwable error, boolean pullToRefresh);
}
