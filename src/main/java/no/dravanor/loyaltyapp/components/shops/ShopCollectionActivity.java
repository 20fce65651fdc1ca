/*
 * Shows the searchable shop list. injectDependencies builds a Dagger ShopCollectionComponent
 * before super.onCreate, and that component also supplies the ShopListView presenter through
 * createPresenter. User actions from the search controller and the adapter are forwarded to that
 * presenter. The view methods showShops, updateShops and updateFavourite fill the injected
 * adapter. The search query survives recreation through the saved-instance Bundle under the key
 * query.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.l4digital.fastscroll.FastScrollRecyclerView;

import java.util.List;

import javax.inject.Inject;

import no.dravanor.loyaltyapp.components.base.activity.BaseActivity;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.di.ShopsComponentProvider;
import no.dravanor.loyaltyapp.components.shops.component.DaggerShopCollectionComponent;
import no.dravanor.loyaltyapp.components.shops.component.ShopCollectionComponent;
import no.dravanor.loyaltyapp.components.shops.di.providers.ShopCollectionActivityModule;
import no.dravanor.loyaltyapp.components.shops.handler.ShopClickHandler;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ShopCollectionActivity extends BaseActivity implements ShopSearchController.SearchListener, ShopListAdapter.ShopListAdapterListener, ShopCollectionView {
    private ShopCollectionComponent shopComponent;
    /**
     * Search toolbar controller, separate from the Mosby presenter that getPresenter returns; it
     * is created in onCreate and its listener is released in onDestroy.
     */
    private ShopSearchController presenter;

    @Inject ShopsConfig config;
    @Inject ShopClickHandler shopClickHandler;
    @Inject ShopListAdapter adapter;
    @Inject PhoneNumberFormatter phoneNumberFormatter;
    @Inject ErrorMessageResolver errorFormatter;
    @Inject NavigationDrawerHelper activityDelegate;

    @Override
    protected String errorMessage(Throwable error, boolean details) {
        return errorFormatter.toMessage(error);
    }

    @Override
    public void showShops(Object value) {
        // Unchecked cast: callers must pass a List of Shop, or a ClassCastException surfaces later
        // when an element is read.
        List<Shop> shops = (List<Shop>) value;
        bindShopList(shops);
    }

    @Override
    public void onQueryChanged(String query) {
        ((ShopListView) getPresenter()).setSearchQuery(query);
    }

    @Override
    public void updateFavourite(String shopId, Boolean isFavourite) {
        adapter.setFavourite(shopId, isFavourite.booleanValue());
    }

    @Override
    public void onFavouriteChanged(String shopId, boolean isFavourite) {
        ((ShopListView) getPresenter()).setFavourite(shopId, isFavourite);
    }

    /**
     * Rebinds from scratch on each call: it enables fast scroll and attaches the adapter, then
     * derives categories from the shops before storing them, and finally registers this activity
     * as the adapter's listener.
     */
    public void bindShopList(List<Shop> shops) {
        ((FastScrollRecyclerView) contentView).setFastScrollEnabled(true);
        ((RecyclerView) contentView).setAdapter(adapter);
        adapter.collectCategories(shops);
        adapter.setShops(shops);
        adapter.setListener(this);
    }

    @Override
    public void openShop(Shop shop) {
        shopClickHandler.onShopClicked(shop, this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onShopSelected(String query) {
        ((ShopListView) getPresenter()).selectShop(query);
    }

    @Override
    public void updateShops(List<Shop> shops) {
        // Resetting a RecyclerView's adapter rebinds every view, so the adapter is reattached only
        // when a different one is installed.
        boolean isNewAdapter = !adapter.equals(((RecyclerView) contentView).getAdapter());
        if (isNewAdapter) {
            ((RecyclerView) contentView).setAdapter(adapter);
        }
        adapter.setShops(shops);
    }

    @Override
    public void hideLoading(boolean error) {
        ((ShopListView) getPresenter()).hideLoading();
    }

    @Override
    public void dialPhoneNumber(String filteredPhoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the formatted number without placing the call;
        // fromParts puts the number in as the tel scheme-specific part.
        Uri data = Uri.fromParts("tel", phoneNumberFormatter.formatPhoneNumber(filteredPhoneNumber), null);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onCategoriesChanged(List<String> categories) {
        ((ShopListView) getPresenter()).setCategories(categories);
    }

    @Override
    public void setHeadersVisible(boolean visible) {
        adapter.setFilterEnabled(visible);
    }

    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        // Reads shopComponent, so injectDependencies must already have run.
        return providePresenter();
    }

    @Override
    public void onCategoryFilterChanged(boolean enabled) {
        ((ShopListView) getPresenter()).setCategoryFilterEnabled(enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that config, adapter and shopComponent exist
        // before the base class may build the presenter.
        injectDependencies();

        super.onCreate(savedInstanceState);

        activityDelegate.attach(R.layout.activity_shop_list);
        activityDelegate.setupToolbar(R.id.toolbar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The controller needs the toolbar found above; whether it animates the toolbar follows
        // ShopsConfig.
        presenter = new ShopSearchController();
        presenter.setListener(this);
        presenter.setToolbar(toolbar);
        presenter.setAnimateToolbar(config.shouldTintSearchViewBackground());

        ((RecyclerView) contentView).setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shop_collection, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener drops the controller's reference to this activity after
        // destruction.
        presenter.setListener(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A new intent resets the screen: the query is cleared, the menu is rebuilt through
        // onPrepareOptionsMenu, loading is shown and the adapter is reattached.
        presenter.clearQuery();
        invalidateOptionsMenu();
        ShopListView view = (ShopListView) getPresenter();
        view.showLoading();
        ((RecyclerView) contentView).setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return activityDelegate.handleHomeItem(item)
                || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on every menu rebuild, including after invalidateOptionsMenu in onNewIntent.
        presenter.setupSearchMenu(menu);
        return true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the value that onSaveInstanceState stored; it may be null, and it is handed to the
        // controller as a pending query.
        String query = savedInstanceState.getString("query");
        presenter.setPendingQuery(query);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityDelegate.refresh();
        // hideLoading ignores its boolean and only forwards to the presenter.
        hideLoading(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        String queryText = presenter.getQuery();
        savedInstanceState.putString("query", queryText);
    }

    public ShopListView providePresenter() {
        return shopComponent.screen();
    }

    @Override
    public void onSearchClosed() {
        ((ShopListView) getPresenter()).showEmpty();
    }

    protected void injectDependencies() {
        // The component is built once per activity instance; injection still runs on every call.
        if (shopComponent == null) {
            shopComponent = DaggerShopCollectionComponent.builder()
                    .setComponentDependencies(ShopsComponentProvider.from(getApplication()))
                    .setActivityModule(new ShopCollectionActivityModule(this))
                    .build();
        }
        shopComponent.injectActivity(this);
    }
}
