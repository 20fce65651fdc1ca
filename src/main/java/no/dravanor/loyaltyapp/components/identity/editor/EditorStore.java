package no.dravanor.loyaltyapp.components.identity.editor;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.ApiServiceHolder;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileData2;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileRepository;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileValidator;
import rx.Observable;

/**
 * The logged-in member's profile as the editors see it: the member schema with the member, and
 * changes of single properties.
 */
public class EditorStore {
    private final ApiServiceHolder schemas;
    private final ProfileValidator users;
    private final ProfileRepository profiles;

    public EditorStore(ApiServiceHolder schemas, ProfileValidator users, ProfileRepository profiles) {
        this.schemas = schemas;
        this.users = users;
        this.profiles = profiles;
    }

    /**
     * Fetched anew on each subscription.
     */
    public Observable<ProfileData2> load() {
        return Observable.zip(schemas.memberSchema(), users.fetchUser(), ProfileData2::new);
    }

    public void update(HashMap<String, Object> properties, ProfileRepository.Callback callback) {
        profiles.update(properties, callback);
    }
}
