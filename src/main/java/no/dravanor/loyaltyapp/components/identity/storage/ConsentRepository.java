package no.dravanor.loyaltyapp.components.identity.storage;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import retrofit2.HttpException;
import rx.Observable;

/**
 * The logged-in member's consents at the identity backend.
 */
public class ConsentRepository {
    private final IdentityApi2 identityApi;
    private final Authenticator authenticator;

    public ConsentRepository(IdentityApi2 identityApi, Authenticator authenticator) {
        this.identityApi = identityApi;
        this.authenticator = authenticator;
    }

    /**
     * Sets the given consents (see UserConsentsRRO); the others stay as they are. Gives the member
     * as the backend holds it afterwards.
     */
    public Observable<UserRRO> save(HashMap<String, Object> consents) {
        return identityApi.updateConsents(authenticator.getAccessToken(), consents).map(response -> {
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return response.body();
        });
    }
}
