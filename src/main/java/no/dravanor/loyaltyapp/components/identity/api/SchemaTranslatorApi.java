package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The translator backend (IdentityConfig's translator base URL and public token): the member
 * schema, i.e. the profile properties and consents a member has, with their labels in the app's
 * language.
 */
public interface SchemaTranslatorApi {

    @GET("translator/member_schema")
    Observable<MemberSchemaRRO> memberSchema(@Query("token") String token, @Query("locale") String locale);
}
