package no.dravanor.loyaltyapp.components.coupons.details.data;

import java.util.Date;

import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hands out, per coupon, the operation that uses it and gives its use date. The operation is
 * cached, so the coupon is used once however many times its date is observed.
 */
public class CouponDatesRepository {
    private final CouponsRepository repository;

    public CouponDatesRepository(CouponsRepository repository) {
        this.repository = repository;
    }

    public CachedCouponsOperation<Date> getDates(String categoryId, String couponId) {
        return new CachedCouponsOperation<Date>(Schedulers.io(), AndroidSchedulers.mainThread()) {
            @Override
            protected Observable<Date> createSource() {
                return repository.useCoupon(categoryId, couponId);
            }
        };
    }
}
