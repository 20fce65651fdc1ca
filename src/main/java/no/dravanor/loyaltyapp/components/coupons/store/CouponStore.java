package no.dravanor.loyaltyapp.components.coupons.store;

import no.dravanor.loyaltyapp.components.coupons.storage.CouponSavedEvent;
import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Takes each coupon the repository saves and passes it on to the screens that show its category.
 */
public class CouponStore {
    private final Subject<CouponSavedEvent, CouponSavedEvent> saved = PublishSubject.<CouponSavedEvent>create().toSerialized();

    public void save(CouponSavedEvent event) {
        saved.onNext(event);
    }

    public Observable<CouponSavedEvent> observe() {
        return saved.asObservable();
    }
}
