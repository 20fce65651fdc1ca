/*
 * Builds its own DI component from the category id in the launching intent and the app-wide
 * coupons component, injects itself, and then lets CouponDetailsPresenter load the category and
 * call back showCategory or showError. Each DetailsListFragment page reaches that same component
 * through getComponent() to create its own subcomponent. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.coupons.ActivationPolicy;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.R;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsModule2;
import no.dravanor.loyaltyapp.components.coupons.di.components.CategoryDetailsSubcomponent;
import no.dravanor.loyaltyapp.components.coupons.di.components.DaggerCouponComponent;
import no.dravanor.loyaltyapp.components.coupons.di2.CouponsComponentHolder;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Pages through the active coupons of one category, a DetailsListFragment each, starting at the
 * coupon it was opened for.
 */
public class CategoryDetailsActivity extends AppCompatActivity implements CouponDetailsPresenter.View {
    /**
     * Intent extra keys: createIntent writes both, onCreate reads the category id, and
     * showCategory reads the coupon id.
     */
    private static final String EXTRA_CATEGORY_ID = "category_id";
    private static final String EXTRA_COUPON_ID = "coupon_id";

    /**
     * Set by CategoryDetailsInjector and read only for the subtitle under the TIMER policy.
     */
    Integer activationSeconds;
    CouponConfig config;
    ErrorMessageResolver errorMessageResolver;

    private CategoryDetailsSubcomponent component;
    private CouponDetailsPresenter presenter;

    public static Intent createIntent(Context context, String categoryId, String couponId) {
        return new Intent(context, CategoryDetailsActivity.class)
                .putExtra(EXTRA_CATEGORY_ID, categoryId)
                .putExtra(EXTRA_COUPON_ID, couponId);
    }

    CategoryDetailsSubcomponent getComponent() {
        return component;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that its fonts apply to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built and injected before super.onCreate. That way it and the injected
        // fields already exist when the superclass restores a saved DetailsListFragment, whose
        // onViewCreated asks this activity for the component.
        component = DaggerCouponComponent.builder()
                .setCouponsModule(new CouponsModule2(getIntent().getStringExtra(EXTRA_CATEGORY_ID)))
                .setCouponsComponent(CouponsComponentHolder.getComponent(getApplication()))
                .build();
        component.injectCategoryDetails(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (config.getActivationPolicy() == ActivationPolicy.TIMER) {
            getSupportActionBar().setSubtitle(getString(R.string.coupons_activation_time, activationSeconds));
        }
        presenter = component.getCouponDetailsPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showCategory(Category category) {
        // toUpperCase() without arguments uses the device's default locale.
        setTitle(config.isUppercasingCategoryNamesEnabled() ? category.name().toUpperCase() : category.name());
        // Only active coupons get a page. The list is final because the adapter reads it in every
        // getItem and getCount call, and each call to showCategory sets a new adapter that
        // replaces all pages.
        final List<String> couponIds = new ArrayList<>();
        for (Coupon coupon : category.coupons()) {
            if (coupon.isActive()) couponIds.add(coupon.couponId());
        }
        ViewPager pager = (ViewPager) findViewById(R.id.coupon_details_pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return DetailsListFragment.newInstance(couponIds.get(position));
            }

            @Override
            public int getCount() {
                return couponIds.size();
            }
        });
        // Opens on the coupon named in the intent. indexOf returns -1 when that id is not among
        // the active coupons, for example an inactive one.
        pager.setCurrentItem(couponIds.indexOf(getIntent().getStringExtra(EXTRA_COUPON_ID)));
    }

    @Override
    public void showError(Throwable error) {
        // The message is made visible here, and nothing in this class hides it again.
        TextView message = (TextView) findViewById(R.id.coupon_details_error);
        message.setText(errorMessageResolver.toMessage(error));
        message.setVisibility(View.VISIBLE);
    }
}
