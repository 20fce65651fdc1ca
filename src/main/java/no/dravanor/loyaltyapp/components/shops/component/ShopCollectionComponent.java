/*
 * Contract for the shop collection component: inject a ShopCollectionActivity and hand out a
 * ShopListView.
 */
package no.dravanor.loyaltyapp.components.shops.component;

import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.components.shops.ShopListView;

public interface ShopCollectionComponent {
    void injectActivity(ShopCollectionActivity activity);

    ShopListView screen();
}
