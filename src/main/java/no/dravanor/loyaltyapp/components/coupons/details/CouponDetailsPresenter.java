/*
 * Subscribes the view to the cached category source on attach and keeps a single Subscription,
 * which detachView unsubscribes. On failure the source is reset before the view sees the error.
 * attachView must run before detachView, because detachView uses the field that attachView sets.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import rx.Subscription;

/**
 * Loads the category whose coupons the details screen pages through.
 */
public class CouponDetailsPresenter {
    public interface View {
        void showCategory(Category category);

        void showError(Throwable error);
    }

    private final CachedCouponsOperation<Category> source;
    private Subscription subscription;

    public CouponDetailsPresenter(String categoryId, CachedCouponsOperation<Category> source, OfferEvents offerEvents) {
        this.source = source;
    }

    public void attachView(View view) {
        subscription = source.observe().subscribe(view::showCategory, error -> {
            source.reset();
            view.showError(error);
        });
    }

    public void detachView() {
        subscription.unsubscribe();
    }
}
