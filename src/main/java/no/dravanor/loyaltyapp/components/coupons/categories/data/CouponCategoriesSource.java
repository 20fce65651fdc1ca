/*
 * Plugs repository.getCategory into the cached operation base. The constructor hands the base the
 * io scheduler and the main-thread scheduler, and createSource is the hook through which the base
 * gets the repository stream for the fixed category id.
 */
package no.dravanor.loyaltyapp.components.coupons.categories.data;

import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one category, by its id, in the background and delivers it on the main thread.
 */
public class CouponCategoriesSource extends CachedCouponsOperation<Category> {
    private final CouponsRepository repository;
    private final String categoryId;

    public CouponCategoriesSource(CouponsRepository repository, String categoryId) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.repository = repository;
        this.categoryId = categoryId;
    }

    @Override
    protected Observable<Category> createSource() {
        return repository.getCategory(categoryId);
    }
}
