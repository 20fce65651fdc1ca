package no.dravanor.loyaltyapp.components.identity.profile;

/**
 * What the app keeps of the member's profile; clear() drops it once the membership is over.
 */
public interface ProfileRepository {

    void clear();
}
