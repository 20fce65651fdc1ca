package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

/**
 * The member read the profile update's intro page and goes on.
 */
public class FirstPageContinueEvent {
}
