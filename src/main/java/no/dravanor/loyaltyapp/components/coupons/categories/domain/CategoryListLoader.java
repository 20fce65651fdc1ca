/*
 * Follows the single-category source's pattern but for the whole list. The base gets the io and
 * main-thread schedulers, and createSource returns repository.getCategories() with no arguments,
 * so every loader built on one repository asks for the same list.
 */
package no.dravanor.loyaltyapp.components.coupons.categories.domain;

import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the list of coupon categories in the background and delivers it on the main thread.
 */
public class CategoryListLoader extends CachedCouponsOperation<List<Category>> {
    private final CouponsRepository repository;

    public CategoryListLoader(CouponsRepository repository) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.repository = repository;
    }

    @Override
    protected Observable<List<Category>> createSource() {
        return repository.getCategories();
    }
}
