package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

/**
 * The profile's local data as the config's post-logout operation clears it (see
 * ProfileDataSource), made from the config.
 */
public class ProfileFormConfig extends ProfileDataSource {

    public ProfileFormConfig(IdentityConfig config) {
        super(config.getPostLogoutOperation());
    }
}
