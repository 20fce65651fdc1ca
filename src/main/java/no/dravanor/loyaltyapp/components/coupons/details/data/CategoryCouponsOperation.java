/*
 * Fetches one coupon through repository.getCoupon, on the non-cached base with the io and
 * main-thread schedulers.
 */
package no.dravanor.loyaltyapp.components.coupons.details.data;

import no.dravanor.loyaltyapp.components.coupons.BaseCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one coupon of a category in the background and delivers it on the main thread.
 */
public class CategoryCouponsOperation extends BaseCouponsOperation<Coupon> {
    private final CouponsRepository repository;
    private final String couponId;
    private final String categoryId;

    /**
     * The constructor takes couponId before categoryId, while getCoupon takes categoryId first.
     * Callers must keep this order or the ids are swapped.
     */
    public CategoryCouponsOperation(CouponsRepository repository, String couponId, String categoryId) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.repository = repository;
        this.couponId = couponId;
        this.categoryId = categoryId;
    }

    @Override
    protected Observable<Coupon> createSource() {
        return repository.getCoupon(categoryId, couponId);
    }
}
