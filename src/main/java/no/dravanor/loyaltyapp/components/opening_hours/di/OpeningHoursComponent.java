/*
 * Lets an opening hours activity have its fields filled from the dependency graph.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di;

import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;

/**
 * Injects the opening hours screen.
 */
public interface OpeningHoursComponent {
    void inject(OpeningHoursActivity activity);
}
