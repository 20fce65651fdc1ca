/*
 * Wraps ShopApi.getShops so that the list request runs through the token-refresh retry logic
 * inherited from TokenRefreshRetry, which is built from the given RefreshTokenDelegate.
 * ShopRepository calls it only when its cache read fails.
 */
package no.dravanor.loyaltyapp.components.shops.api;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import no.dravanor.loyaltyapp.components.core.auth.TokenRefreshRetry;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

public final class ShopRemoteSource extends TokenRefreshRetry<List<? extends Shop>> {

    private final ShopApi api;

    public ShopRemoteSource(ShopApi api, RefreshTokenDelegate refreshTokenDelegate) {
        super(refreshTokenDelegate);
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(refreshTokenDelegate, "refreshTokenDelegate");
        this.api = api;
    }

    /**
     * Despite its name, this fetches the shop list. The result is composed with retryTransformer
     * from TokenRefreshRetry before it is returned.
     */
    public final Single<List<Shop>> refreshToken() {
        // The raw Single cast bridges the base class's List<? extends Shop> type parameter to the
        // List<Shop> this method returns.
        Single<List<Shop>> single = (Single)this.api.getShops().compose(this.retryTransformer());
        Intrinsics.checkExpressionValueIsNotNull(single, "api.getShops()\n         \u2026pose(commonTransformer())");
        return single;
    }
}
