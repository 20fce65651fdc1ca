package no.dravanor.loyaltyapp.components.shops;

import java.util.List;

/**
 * Presenter side of the shop list. selectShop and setFavourite address one shop by id.
 */
public interface ShopListView extends no.dravanor.loyaltyapp.components.mvp.MvpView<no.dravanor.loyaltyapp.components.shops.ShopCollectionView> {

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void showEmpty();

    public abstract void selectShop(String id);

    public abstract void setSearchQuery(String query);

    public abstract void setFavourite(String id, boolean state);

    public abstract void setCategories(List<String> categories);

    public abstract void setCategoryFilterEnabled(boolean enabled);

}
