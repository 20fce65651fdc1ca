package no.dravanor.loyaltyapp.components.shops;

/**
 * Implemented by the Application: gives the shop list its settings.
 */
public interface ShopsComponent {

    ShopsConfig getShopsComponent();
}
