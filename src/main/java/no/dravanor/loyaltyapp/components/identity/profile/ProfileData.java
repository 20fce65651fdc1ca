package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

/**
 * The texts of the profile details the config sets: the header shown above the form.
 */
public class ProfileData {
    private final String headerText;

    public ProfileData(IdentityConfig config) {
        this.headerText = config.getProfileHeaderLabelText();
    }

    public String getHeaderText() {
        return headerText;
    }
}
