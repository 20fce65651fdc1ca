package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.SerializedName;

/**
 * A session's tokens as the backend's token endpoint gives them.
 */
public final class TokenRRO {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;
}
