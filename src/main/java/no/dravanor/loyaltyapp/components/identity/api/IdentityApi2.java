package no.dravanor.loyaltyapp.components.identity.api;

import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.api.rro.TokenRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestEntry;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The identity backend of one loyalty club (base URL from ApiBaseUrlProvider). Calls for the
 * logged-in member carry the session's access token as the query parameter access_token; a 401
 * answer means the token is no longer valid.
 */
public interface IdentityApi2 {

    /**
     * Sends a one-time login code to the member with this phone number (as digits with country
     * code, e.g. "4791234567") or e-mail address: by SMS, or by e-mail as a login link. 404 when
     * no member has it. Body: {"login": ...}.
     */
    @POST("login")
    Observable<Response<Void>> requestLogin(@Body Map<String, String> login);

    /**
     * Trades the one-time code sent to a login for a session's tokens (grant type "password");
     * 401 for a code the backend did not issue to that login or that was used already.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<Response<TokenRRO>> login(@Field("grant_type") String grantType, @Field("username") String login,
                                         @Field("password") String code);

    @GET("users/me")
    Observable<Response<UserRRO>> fetchUser(@Query("access_token") String accessToken);

    /**
     * Changes the given profile properties only. 409 when another member has the phone number,
     * 422 with the rejected properties.
     */
    @PATCH("users/me")
    Observable<Response<UserRRO>> updateUser(@Query("access_token") String accessToken, @Body Map<String, Object> properties);

    /**
     * Sends an SMS with a link that verifies the phone number. Body: {"msisdn": ...}.
     */
    @POST("users/me/msisdn/verification")
    Observable<Response<Void>> sendVerificationSms(@Query("access_token") String accessToken, @Body Map<String, String> msisdn);

    /**
     * Verifies the phone number with the token of the SMS's link; 404 for a token the backend did
     * not issue for that number. Body: {"msisdn": ..., "token": ...}.
     */
    @POST("users/me/msisdn/verify")
    Observable<Response<Void>> verifyMsisdn(@Query("access_token") String accessToken, @Body Map<String, String> verification);

    /**
     * Ends the membership: the backend deletes the member.
     */
    @DELETE("users/me")
    Observable<Response<Void>> endMembership(@Query("access_token") String accessToken);

    /**
     * The interests a member can choose for the "interests" property.
     */
    @GET("interests")
    Observable<List<InterestEntry>> fetchInterests();

    /**
     * Registers a new member: {"profile": {"properties": {...}}, "consents": {...}}. 422 with the
     * rejected properties, 409 when another member has the phone number or e-mail address.
     */
    @POST("users")
    Observable<Response<UserRRO>> register(@Body Map<String, Object> member);

    /**
     * Sets the given consents of the member (see UserConsentsRRO); gives the member.
     */
    @PUT("users/me/consents")
    Observable<Response<UserRRO>> updateConsents(@Query("access_token") String accessToken, @Body Map<String, Object> consents);
}
