/*
 * Fetches the user's active coupon categories through CouponsApi and lets callers narrow them to
 * one category or one coupon, or activate a coupon. getCategory, getCoupon and useCoupon all start
 * from getCategories, so they share one category cache; after clearCache the next call goes to the
 * network again. Active coupons met along the way go to storeCoupon, which passes a save event
 * through a CouponTimerOperator before it reaches CouponStore.
 */
package no.dravanor.loyaltyapp.components.coupons.api;

import android.support.v4.util.Pair;

import java.util.Date;
import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.ActivationPolicy;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.storage.CouponSavedEvent;
import no.dravanor.loyaltyapp.components.coupons.store.CouponStore;
import no.dravanor.loyaltyapp.components.coupons.timer.CouponTimerOperator;
import no.dravanor.loyaltyapp.components.networking2.BaseDataSource;
import no.dravanor.loyaltyapp.components.networking2.CacheStore;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import retrofit2.Response;

/**
 * A repository to access Coupons service.
 */
public class CouponsRepository extends BaseDataSource {

    final CouponsApi api;
    final CouponsSettings credentials;
    final CouponConfig component;

    private final CacheStore<List<Category>> cache;
    private final CouponStore store;

    /**
     * The category cache is built here by createCache, so each repository instance owns its own
     * cache.
     */
    public CouponsRepository(CouponsApi api, CouponsSettings credentials, NetworkClient network, CouponStore store, CouponConfig component) {
        super(network);
        this.api = api;
        this.credentials = credentials;
        this.cache = createCache();
        this.store = store;
        this.component = component;
    }

    /**
     * Inactive coupons return at once and are never saved. An active one becomes a
     * CouponSavedEvent, runs through the operator built from its activation time, and each event
     * it emits goes to store.save.
     */
    final void storeCoupon(String categoryId, Coupon coupon) {
        if (!coupon.isActive()) return;

        rx.Observable.just(CouponSavedEvent.create(categoryId, coupon))
                .lift(CouponTimerOperator.create(coupon.activationTime()))
                .subscribe(store::save);
    }

    /**
     * withCache gets this repository's cache and a supplier for the network call; the request
     * comes from the credentials, and the reply is unwrapped from Response to its body and then to
     * its category list.
     */
    public rx.Observable<List<Category>> getCategories() {
        return withCache(this.cache, () -> api.listCouponCategories(credentials.categoriesRequest())
                .map(Response::body)
                .map(data -> data.categories()));
    }

    /**
     * Emits every category whose id equals id, which may be none. For each match, its active
     * coupons are stored before the category reaches the subscriber.
     */
    public rx.Observable<Category> getCategory(String id) {
        return getCategories()
                .flatMap(rx.Observable::from)
                .filter(c -> c.id().equals(id))
                .doOnNext(c -> {
                    for (Coupon coupon : c.coupons())
                        if (coupon.isActive()) storeCoupon(id, coupon);
                });
    }

    /**
     * Goes through getCategory, so the category's active coupons are stored first; then only
     * coupons whose couponId matches pass, and each is handed to storeCoupon, which skips it if
     * inactive.
     */
    public rx.Observable<Coupon> getCoupon(String categoryId, String id) {
        return getCategory(categoryId)
                .flatMap(c -> rx.Observable.from(c.coupons()))
                .filter(c -> c.couponId().equals(id))
                .doOnNext(coupon -> storeCoupon(categoryId, coupon));
    }

    /**
     * Starts from getCategories rather than getCategory, so the category's other coupons are not
     * stored here. Each matching coupon triggers one activateCoupon call, and zip pairs the coupon
     * with that call's response.
     */
    public rx.Observable<Date> useCoupon(String categoryId, String couponId) {
        /*
         * Look through the list of coupons and find the one that the user wants to activate
         * When the coupon is found, activate it and return the date of usage
         */
        return getCategories()
                .flatMap(rx.Observable::from)
                .filter(c -> c.id().equals(categoryId))
                .flatMap(c -> rx.Observable.from(c.coupons()))
                .filter(c -> c.couponId().equals(couponId))
                .flatMap(coupon -> rx.Observable.zip(rx.Observable.just(coupon), api.activateCoupon(credentials.useCouponRequest(couponId)),
                        (c, r) -> Pair.create(c, r)))
                .map(p -> {
                    // For example, with a configured policy other than TIMER but an empty token,
                    // the policy becomes TIMER and the date is the one in the response body; with
                    // a token present and a policy other than TIMER, the device's current time is
                    // used. The use date is set before storeCoupon, so the saved event is built
                    // from the coupon with that date.
                    ActivationPolicy policy = component.getActivationPolicy();
                    // if no token is provided, fall back to Timer regardless of the desired policy
                    if (p.first.token() == null || p.first.token().isEmpty()) policy = ActivationPolicy.TIMER;

                    /*
                     * With the timer policy use the activation date from the response,
                     * otherwise use the current date
                     */
                    final Date call = (policy == ActivationPolicy.TIMER)
                            ? p.second.body().date()
                            : new Date();

                    // mark coupon use date
                    p.first.setUseDate(call);

                    // store the coupon with a countdown based on its activation time
                    storeCoupon(categoryId, p.first);

                    return call;
                });
    }

    /**
     * Empties the category cache, so the next getCategories, getCategory, getCoupon or useCoupon
     * call fetches again.
     */
    public void clearCache() {
        this.cache.clear();
    }

}
