/*
 * ProfileRepository whose clear call only runs the post-logout operation passed at construction;
 * it keeps no profile data of its own.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;

public class ProfileDataSource implements ProfileRepository {

    private PostLogoutOperation repository;

    public ProfileDataSource(PostLogoutOperation repository) {
        this.repository = repository;
    }

    @Override
    public void clear() {
        repository.execute();
    }
}
