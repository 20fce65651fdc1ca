/*
 * Shows one shopping mall's opening hours as a list under a toolbar and navigation drawer. Its
 * fields are filled by the component before the base activity is created. onCreate then lays out
 * the views and starts a load through the presenter, which answers through onLoaded or the base
 * error view. The drawer is refreshed each time the screen resumes.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.mvp.lce.BaseActivity;
import no.dravanor.loyaltyapp.components.mvp.lce.LceView;
import no.dravanor.loyaltyapp.components.opening_hours.api.rro.ShoppingMallRRO;
import no.dravanor.loyaltyapp.components.opening_hours.di.DaggerOpeningHoursComponent;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.NetworkModule;
import no.dravanor.loyaltyapp.components.opening_hours.di.modules.OpeningHoursUiModule;
import no.dravanor.loyaltyapp.components.views.state.ViewStateHelper;
import no.dravanor.loyaltyapp.loren_torg.R;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The shopping mall's opening hours (app link "hrs"), with the drawer.
 */
public class OpeningHoursActivity extends BaseActivity implements LceView<ShoppingMallRRO> {

    /**
     * Written directly by the members injector, which needs them to be non-private; they are null
     * until injection runs.
     */
    NavigationDrawerHelper drawerHelper;
    ErrorMessageResolver errorMessageResolver;
    ShoppingMallList list;
    ShoppingMallPresenter presenter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its fonts to the views inflated here.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, which attaches the presenter.
        DaggerOpeningHoursComponent.builder()
                .networkModule(new NetworkModule(getApplication()))
                .openingHoursUiModule(new OpeningHoursUiModule(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        // The views looked up below live in this layout, so it must be attached before any
        // findViewById.
        drawerHelper.attach(R.layout.activity_opening_hours);
        drawerHelper.setupToolbar(R.id.toolbar);
        loadingView = findViewById(R.id.loadingView);
        errorView = (TextView) findViewById(R.id.errorView);
        RecyclerView days = (RecyclerView) findViewById(R.id.opening_hours_list);
        days.setLayoutManager(new LinearLayoutManager(this));
        days.setAdapter(list);
        // The list is the content that the base activity swaps with the loading and error views.
        loadingContainer = days;
        // Starts the first load as soon as the views exist.
        load(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates the drawer on each return to the screen.
        drawerHelper.refresh();
    }

    @Override
    public MvpPresenter getComponent() {
        return presenter;
    }

    @Override
    public void load(boolean pullToRefresh) {
        // Every load, pull-to-refresh or not, goes to the presenter the same way.
        presenter.load();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The injected resolver picks the text; the pull-to-refresh flag does not change it.
        return errorMessageResolver.toMessage(e);
    }

    @Override
    public void onLoaded(ShoppingMallRRO mall) {
        // The screen title becomes the mall's name as the backend sends it.
        setTitle(mall.getName());
        list.setDays(mall.getOpeningHours());
        // Content is shown only after the list holds the new days.
        ViewStateHelper.showContent(loadingView, loadingContainer, errorView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer gets the home item first; any other item goes to the default handling.
        return drawerHelper.handleHomeItem(item) || super.onOptionsItemSelected(item);
    }
}
