package no.dravanor.loyaltyapp.components.identity.profile.data;

import no.dravanor.loyaltyapp.components.identity.profile.ProfileData2;

/**
 * The profile last loaded or saved, so the details form shows it again without a call.
 */
public class ProfileCache {
    private ProfileData2 profile;

    public ProfileData2 get() {
        return profile;
    }

    public void put(ProfileData2 profile) {
        this.profile = profile;
    }
}
