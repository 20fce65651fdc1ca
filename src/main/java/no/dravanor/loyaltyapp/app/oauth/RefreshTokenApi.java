package no.dravanor.loyaltyapp.app.oauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The backend's OAuth token endpoint: a refresh grant trades the refresh token for a new access
 * token and refresh token.
 */
public interface RefreshTokenApi {

    @FormUrlEncoded
    @POST("oauth/token")
    Observable<TokenResponse> refreshToken(@Header("User-Agent") String userAgent,
                                           @Field("grant_type") String grantType,
                                           @Field("refresh_token") String refreshToken);

    final class TokenResponse {
        @Expose
        @SerializedName("access_token")
        String accessToken;

        @Expose
        @SerializedName("refresh_token")
        String refreshToken;
    }
}
