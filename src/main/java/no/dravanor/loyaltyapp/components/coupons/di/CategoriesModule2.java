/*
 * Builds the objects behind the coupon categories screen, using one API key fixed at construction.
 * The same key goes into the categories presenter and is used to pick the categories source from
 * the CategoriesComponent. The authentication navigator is made from the factory in CouponConfig
 * for a given Activity.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesPresenter;
import no.dravanor.loyaltyapp.components.coupons.categories.core.CategoriesComponent;
import no.dravanor.loyaltyapp.components.coupons.store.CouponStore;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public class CategoriesModule2 {
    private final String apiKey;

    public CategoriesModule2(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * The presenter gets this module's apiKey along with the source, session, navigator, store and
     * OfferEvents passed in; the OfferEvents parameter named presenter is passed as the last
     * constructor argument.
     */
    CouponCategoriesPresenter createPresenter(CachedCouponsOperation<Category> source, SessionProvider sessionProvider, AuthenticationNavigator identityProvider, CouponStore store, OfferEvents presenter) {
        return new CouponCategoriesPresenter(source, sessionProvider, identityProvider, store, apiKey, presenter);
    }

    /**
     * The source is chosen by apiKey through CategoriesComponent.getSource.
     */
    CachedCouponsOperation<Category> provideCategoriesSource(CategoriesComponent categoriesComponent) {
        return categoriesComponent.getSource(apiKey);
    }

    /**
     * A new navigator is created for each call, bound to the activity passed in.
     */
    AuthenticationNavigator provideIdentity(CouponConfig component, Activity activity) {
        return component.getAuthenticationNavigatorFactory().create(activity);
    }
}
