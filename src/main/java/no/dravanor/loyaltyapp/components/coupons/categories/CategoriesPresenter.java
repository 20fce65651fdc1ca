/*
 * Subscribes a view to a shared, cached source of coupon categories. It turns the result into
 * loading, empty, list or error calls on the view, and on an error it resets the source so the
 * next attach fetches again.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import rx.Subscription;

/**
 * Loads the coupon categories for the categories screen.
 */
public class CategoriesPresenter {
    /**
     * The callbacks the presenter makes: showLoading first, then exactly one of the other three.
     */
    public interface View {
        void showLoading();

        void showCategories(List<Category> categories);

        void showEmpty();

        void showError(Throwable error);
    }

    private final CachedCouponsOperation<List<Category>> source;
    /**
     * Set by attachView and unsubscribed by detachView, so detachView is called only after
     * attachView.
     */
    private Subscription subscription;

    public CategoriesPresenter(CachedCouponsOperation<List<Category>> source, OfferEvents offerEvents) {
        this.source = source;
    }

    public void attachView(View view) {
        view.showLoading();
        // Observing a cached source lets more than one screen share a single fetch.
        subscription = source.observe().subscribe(categories -> {
            // An empty list goes to showEmpty instead of showCategories.
            if (categories.isEmpty()) view.showEmpty();
            else view.showCategories(categories);
        }, error -> {
            // The shared source stays failed until reset, so the next screen loads again.
            source.reset();
            view.showError(error);
        });
    }

    public void detachView() {
        // Stops delivery to the view; a result that arrives later is dropped.
        subscription.unsubscribe();
    }
}
