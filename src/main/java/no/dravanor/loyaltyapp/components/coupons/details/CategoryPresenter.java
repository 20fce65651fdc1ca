/*
 * Drives one coupon page through two operations. source loads the coupon and keeps it in a field;
 * useDate marks it used when activate() is called, after which showActivation picks either the web
 * page or the countdown. Every subscription, a running countdown included, goes into one
 * CompositeSubscription, so detachView stops them all and the presenter can be attached again.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.net.Uri;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.components.coupons.ActivationPolicy;
import no.dravanor.loyaltyapp.components.coupons.BaseCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows one coupon and activates it: once used, a coupon with a token under the WEBVIEW policy
 * opens its activation page; any other counts down the configured activation time.
 */
public class CategoryPresenter {
    public interface View {
        void showCoupon(Coupon coupon);

        void showTimer(long secondsLeft);

        void openActivationPage(Uri uri);

        void showError(Throwable error);
    }

    private final BaseCouponsOperation<Coupon> source;
    private final CachedCouponsOperation<Date> useDate;
    private final CouponConfig config;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private View view;
    private Coupon coupon;

    public CategoryPresenter(BaseCouponsOperation<Coupon> source, CachedCouponsOperation<Date> useDate,
                             CategoryLoader categoryLoader, CouponConfig config) {
        this.source = source;
        this.useDate = useDate;
        this.config = config;
    }

    public void attachView(View view) {
        this.view = view;
        // The coupon is stored before it is shown because showActivation reads it later.
        subscriptions.add(source.observe().subscribe(c -> view.showCoupon(coupon = c), view::showError));
    }

    public void detachView() {
        subscriptions.clear();
    }

    public void activate() {
        subscriptions.add(useDate.observe().subscribe(date -> showActivation(), error -> {
            // A failed use may be tried again.
            useDate.reset();
            view.showError(error);
        }));
    }

    private void showActivation() {
        String token = coupon.token();
        // The web page is chosen only when the policy is WEBVIEW and the token is present and not
        // empty. The coupon is redrawn first, and then the token itself is parsed as the page's
        // URI.
        if (config.getActivationPolicy() == ActivationPolicy.WEBVIEW && token != null && !token.isEmpty()) {
            view.showCoupon(coupon);
            view.openActivationPage(Uri.parse(token));
            return;
        }
        int seconds = config.getActivationTimeInSeconds();
        // Ticks start at once and then come every second on the main thread. take(seconds + 1)
        // with seconds - tick counts down to zero inclusive, so 3 seconds shows 3, 2, 1, 0, and
        // completion redraws the coupon.
        subscriptions.add(Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(seconds + 1)
                .map(tick -> seconds - tick)
                .subscribe(view::showTimer, view::showError, () -> view.showCoupon(coupon)));
    }
}
