package no.dravanor.loyaltyapp.components.opening_hours;

/**
 * An application that hands out the opening hours settings.
 */
public interface OpeningHoursApplication {

    OpeningHours getOpeningHoursComponent();
}
