package no.dravanor.loyaltyapp.components.identity.registration.flow;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.ApiServiceHolder;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import retrofit2.HttpException;
import rx.Observable;

/**
 * The backend side of a registration: the member schema the form is made of, and the new member.
 */
public class RegistrationFlow {
    private final ApiServiceHolder schemas;
    private final IdentityApi2 identityApi;

    public RegistrationFlow(ApiServiceHolder schemas, IdentityApi2 identityApi) {
        this.schemas = schemas;
        this.identityApi = identityApi;
    }

    public Observable<MemberSchemaRRO> memberSchema() {
        return schemas.memberSchema();
    }

    /**
     * Sends the member as the backend holds members (see UserRRO). Fails with the backend's
     * answer (422 with the rejected properties, 409 when another member has the login).
     */
    public Observable<UserRRO> register(ProfilePersonalDetails details) {
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("properties", details.properties);
        HashMap<String, Object> member = new HashMap<>();
        member.put("profile", profile);
        member.put("consents", new UserConsentsRRO(details.consents));
        return identityApi.register(member).map(response -> {
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return response.body();
        });
    }
}
