package no.dravanor.loyaltyapp.components.shops.api;

import b.c.w;

import d.d.b.h_2;

import java.util.List;

import no.dravanor.loyaltyapp.components.core.auth.TokenRefreshRetry;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

public final class ShopRemoteSource extends TokenRefreshRetry<List<? extends Shop>> {

    private final ShopApi api;

    public ShopRemoteSource(ShopApi api, RefreshTokenDelegate refreshTokenDelegate) {
        super(refreshTokenDelegate);
        h_2.b(api, "api");
        h_2.b(refreshTokenDelegate, "refreshTokenDelegate");
        this.api = api;
    }

    /**
     * Despite its name, this fetches the shop list. The result is composed with commonTransformer
     * from TokenRefreshRetry before it is returned.
     */
    public final w<List<Shop>> refreshToken() {
        w<List<Shop>> single = (w)this.api.getShops().a(this.commonTransformer());
        h_2.a(single, "api.getShops()\n         \u2026pose(commonTransformer())");
        return single;
    }
}
