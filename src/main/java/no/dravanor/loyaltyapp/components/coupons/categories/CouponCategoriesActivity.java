/*
 * Coupon categories screen inside the app's navigation drawer. onCreate builds a Dagger
 * subcomponent, injects the activity's fields, sets the layout through the drawer helper and
 * attaches the categories presenter, which then drives showLoading and one of showCategories,
 * showEmpty or showError. For each category, showCategories adds a name header and a
 * CategoriesView that gets its own child subcomponent and presenter bound to that category's id.
 * onDestroy detaches the presenter so no callback reaches the destroyed activity.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.R;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.di.ActivityModule;
import no.dravanor.loyaltyapp.components.coupons.di.CategoriesModule2;
import no.dravanor.loyaltyapp.components.coupons.di.components.CategoriesListSubcomponent;
import no.dravanor.loyaltyapp.components.coupons.di.components.CouponCategoriesSubcomponent;
import no.dravanor.loyaltyapp.components.coupons.di.components.DaggerCouponCategoriesSubcomponent;
import no.dravanor.loyaltyapp.components.coupons.di2.CouponsComponentHolder;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The coupon categories, each with its name and a CategoriesView of its coupons, in the app's
 * navigation drawer.
 */
public class CouponCategoriesActivity extends AppCompatActivity implements CategoriesPresenter.View {
    /**
     * These package-private fields are filled by component.inject in onCreate and are null until
     * then.
     */
    NavigationDrawerHelper navigationDrawerHelper;
    CouponConfig config;
    ErrorMessageResolver errorMessageResolver;

    /**
     * Kept so that showCategories can create a child subcomponent for each category.
     */
    private CouponCategoriesSubcomponent component;
    private CategoriesPresenter presenter;
    private View progress;
    private TextView message;
    private LinearLayout list;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subcomponent is built from this activity's module and the app-wide coupons component
        // held by the application.
        component = DaggerCouponCategoriesSubcomponent.builder()
                .activityModule(new ActivityModule(this))
                .couponsComponent(CouponsComponentHolder.getComponent(getApplication()))
                .build();
        // Must run before the drawer helper and config are used, because they come from this
        // injection.
        component.inject(this);
        // The drawer helper sets the content layout, so the findViewById calls below only work
        // after this line.
        navigationDrawerHelper.attach(R.layout.activity_coupon_categories);
        navigationDrawerHelper.setupToolbar(R.id.toolbar);
        progress = findViewById(R.id.coupon_categories_progress);
        message = (TextView) findViewById(R.id.coupon_categories_message);
        list = (LinearLayout) findViewById(R.id.coupon_categories_list);
        presenter = component.getCategoriesPresenter();
        // attachView calls showLoading and subscribes immediately, so the views have to be found
        // before this call.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy, which stops the subscription so no result reaches the
        // finished activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer helper gets the first chance at the item; otherwise the default handling
        // applies.
        return navigationDrawerHelper.handleHomeItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
        // Only the message is hidden; the list keeps whatever rows it already had.
        message.setVisibility(View.GONE);
    }

    @Override
    public void showCategories(List<Category> categories) {
        progress.setVisibility(View.GONE);
        // Clearing first means a repeated delivery replaces the list instead of duplicating it.
        list.removeAllViews();
        for (Category category : categories) {
            TextView name = (TextView) getLayoutInflater().inflate(R.layout.item_coupon_category, list, false);
            // toUpperCase() without arguments uses the device's default locale.
            name.setText(config.isUppercasingCategoryNamesEnabled() ? category.name().toUpperCase() : category.name());
            list.addView(name);
            CategoriesView coupons = new CategoriesView(this);
            // Each category gets its own child subcomponent, whose CategoriesModule2 carries that
            // category's id, so each CategoriesView gets a presenter for its own category.
            CategoriesListSubcomponent listComponent = component.categoriesSubcomponent(new CategoriesModule2(category.id()));
            // Injection has to come before setPresenter, because setPresenter attaches at once and
            // the view's error path uses the injected resolver.
            listComponent.inject(coupons);
            coupons.setPresenter(listComponent.getPresenter());
            list.addView(coupons);
        }
    }

    @Override
    public void showEmpty() {
        showMessage(getString(R.string.coupons_empty));
    }

    @Override
    public void showError(Throwable error) {
        showMessage(errorMessageResolver.toMessage(error));
    }

    /**
     * Shared by the empty and error cases: it hides the spinner but does not clear the list.
     */
    private void showMessage(String text) {
        progress.setVisibility(View.GONE);
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }
}
