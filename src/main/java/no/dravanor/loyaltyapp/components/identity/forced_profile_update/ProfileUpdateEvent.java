package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

/**
 * The member is done with the current page of the profile update (skipped or saved): go on.
 */
public class ProfileUpdateEvent {
}
