/*
 * Vertical list of one category's active coupons, fed by a CouponCategoriesPresenter. Attaching
 * the presenter happens in setPresenter and detaching happens when the view leaves the window.
 * Each redraw clears the old rows first. A tapped row passes its coupon back to the presenter, and
 * openCoupon starts the details screen.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.coupons.R;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;

/**
 * The active coupons of one category, a used one marked as such; a tap hands the coupon to the
 * presenter.
 */
public class CategoriesView extends LinearLayout implements CouponCategoriesPresenter.View {
    /**
     * Package-private so CategoriesViewInjector can fill it; it has to be set before showError
     * runs.
     */
    ErrorMessageResolver errorMessageResolver;
    private CouponCategoriesPresenter presenter;

    public CategoriesView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * The presenter is attached immediately, so it may call showCategory or showError before this
     * method returns; the view therefore has to be injected first.
     */
    public void setPresenter(CouponCategoriesPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Assumes setPresenter was called before the view left the window.
        presenter.detachView();
    }

    @Override
    public void showCategory(Category category) {
        // Clearing first means a repeated delivery replaces the rows instead of adding to them.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Coupon coupon : category.coupons()) {
            // Inactive coupons get no row at all, while an active coupon that has a use date gets
            // a row with the used marker.
            if (!coupon.isActive()) continue;
            // Passing the parent with attachToRoot false gives the row the parent's layout params;
            // addView below adds it.
            View row = inflater.inflate(R.layout.item_coupon, this, false);
            ((TextView) row.findViewById(R.id.coupon_title)).setText(coupon.title());
            row.findViewById(R.id.coupon_used).setVisibility(coupon.useDate() == null ? GONE : VISIBLE);
            // The lambda captures this row's coupon, so each row reports its own coupon.
            row.setOnClickListener(v -> presenter.selectCoupon(coupon));
            addView(row);
        }
    }

    @Override
    public void showError(Throwable error) {
        // The error text replaces any coupon rows.
        removeAllViews();
        TextView message = new TextView(getContext());
        message.setText(errorMessageResolver.toMessage(error));
        addView(message);
    }

    @Override
    public void openCoupon(String categoryId, String couponId) {
        // Starts CategoryDetailsActivity from the view's context with the category and coupon ids.
        getContext().startActivity(CategoryDetailsActivity.createIntent(getContext(), categoryId, couponId));
    }
}
