package no.dravanor.loyaltyapp.components.shops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import no.dravanor.loyaltyapp.components.analytics.api.ShopEvents;
import no.dravanor.loyaltyapp.components.base.BasePresenter;
import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.location.LocationSource;
import no.dravanor.loyaltyapp.components.shops.search.ShopSearch;

/**
 * Loads the shops and shows those that pass the search text, the selected categories and, when
 * on, the favourites-only filter; opens a shop and marks favourites on the backend.
 */
public class ShopListPresenter extends BasePresenter<ShopCollectionView> implements ShopListView {

    private final ShopRepository repository;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final ShopSearch search = new ShopSearch();
    private List<Shop> shops = Collections.emptyList();
    private List<String> categories = Collections.emptyList();
    private boolean favouritesOnly;

    public ShopListPresenter(ShopRepository repository, LocationSource locationSource, ShopEvents events, ShopsConfig config) {
        this.repository = repository;
    }

    /** The loading state, shown again when the screen is opened anew; the search is cleared. */
    @Override
    public void showLoading() {
        search.setQuery("");
        ifViewAttached(view -> view.showLoading(false));
    }

    /** Loads the shops (on every resume) and shows them, or the error. */
    @Override
    public void hideLoading() {
        subscriptions.add(repository.getShops().subscribe(loaded -> {
            shops = loaded;
            ifViewAttached(view -> {
                view.showShops(filter());
                view.showContent();
            });
        }, error -> ifViewAttached(view -> view.showError(error, false))));
    }

    /** The search was closed: all shops again. */
    @Override
    public void showEmpty() {
        setSearchQuery("");
    }

    @Override
    public void selectShop(String id) {
        subscriptions.add(repository.getShop(id).subscribe(shop -> ifViewAttached(view -> view.openShop(shop)),
                error -> ifViewAttached(view -> view.showError(error, false))));
    }

    @Override
    public void setSearchQuery(String query) {
        search.setQuery(query);
        show();
    }

    /**
     * The list marks the shop once the backend has it (its adapter sets the flag on the Shop); a
     * favourites-only list then drops or adds it.
     */
    @Override
    public void setFavourite(String id, boolean state) {
        subscriptions.add(repository.setFavourite(id, state).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            ifViewAttached(view -> view.updateFavourite(id, state));
            if (favouritesOnly) {
                show();
            }
        }, error -> ifViewAttached(view -> view.showError(error, false))));
    }

    /** No category selected shows every category. */
    @Override
    public void setCategories(List<String> categories) {
        this.categories = categories;
        show();
    }

    @Override
    public void setCategoryFilterEnabled(boolean enabled) {
        favouritesOnly = enabled;
        ifViewAttached(view -> view.setHeadersVisible(enabled));
        show();
    }

    @Override
    public void destroy() {
        super.destroy();
        subscriptions.clear();
    }

    private void show() {
        ifViewAttached(view -> view.updateShops(filter()));
    }

    private List<Shop> filter() {
        List<Shop> result = new ArrayList<>();
        for (Shop shop : shops) {
            if (search.matches(shop)
                    && (categories.isEmpty() || shop.getCategories() != null && !Collections.disjoint(shop.getCategories(), categories))
                    && (!favouritesOnly || Boolean.TRUE.equals(shop.isFavourite()))) {
                result.add(shop);
            }
        }
        return result;
    }
}
