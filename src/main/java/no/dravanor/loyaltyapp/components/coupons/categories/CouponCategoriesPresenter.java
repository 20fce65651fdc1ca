/*
 * Joins two streams for one category screen: the cached source, whose loaded category is kept in a
 * field as it arrives, and the store's saved-coupon events, which redraw that kept category.
 * selectCoupon opens coupons through the view, so for a logged-in member attachView must have run
 * first. detachView drops both subscriptions, and a later attachView subscribes again.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.store.CouponStore;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows the coupons of one category, again whenever one of them is saved, and opens a coupon for
 * a logged-in member; a guest is sent to log in.
 */
public class CouponCategoriesPresenter {
    public interface View {
        void showCategory(Category category);

        void showError(Throwable error);

        void openCoupon(String categoryId, String couponId);
    }

    private final CachedCouponsOperation<Category> source;
    private final SessionProvider sessionProvider;
    private final AuthenticationNavigator authenticationNavigator;
    private final CouponStore store;
    private final String categoryId;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private View view;
    private Category category;

    public CouponCategoriesPresenter(CachedCouponsOperation<Category> source, SessionProvider sessionProvider,
                                     AuthenticationNavigator authenticationNavigator, CouponStore store,
                                     String categoryId, OfferEvents offerEvents) {
        this.source = source;
        this.sessionProvider = sessionProvider;
        this.authenticationNavigator = authenticationNavigator;
        this.store = store;
        this.categoryId = categoryId;
    }

    public void attachView(View view) {
        this.view = view;
        // The category is stored before it is shown so that the store stream below can redraw it.
        // On failure the source is reset before the error reaches the view, the same order
        // CategoryPresenter uses for a failed use.
        subscriptions.add(source.observe().subscribe(c -> view.showCategory(category = c), error -> {
            source.reset();
            view.showError(error);
        }));
        // Only events for this screen's category pass, and only once a category has loaded, so an
        // event saved before the first load is dropped. The store can be fed from any thread, so
        // view calls are moved to the main thread.
        subscriptions.add(store.observe()
                .filter(event -> event.categoryId().equals(categoryId) && category != null)
                // Each event only redraws the category, so the latest one stands for those not yet drawn.
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> view.showCategory(category), view::showError));
    }

    public void detachView() {
        // clear(), unlike unsubscribe(), leaves the CompositeSubscription usable, so the same
        // presenter can be attached again.
        subscriptions.clear();
    }

    public void selectCoupon(Coupon coupon) {
        // Without a session the member is sent to log in, and the coupon is not opened afterwards.
        if (sessionProvider.getSession() == null) authenticationNavigator.navigate();
        else view.openCoupon(categoryId, coupon.couponId());
    }
}
