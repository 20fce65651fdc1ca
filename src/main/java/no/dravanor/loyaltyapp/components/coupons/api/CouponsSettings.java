package no.dravanor.loyaltyapp.components.coupons.api;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Makes the request bodies of the coupons service: the API key and, while a member is logged in,
 * the member's id; a guest is sent as 0.
 */
public class CouponsSettings {
    private final SessionProvider sessionProvider;
    private final String apiKey;

    public CouponsSettings(SessionProvider sessionProvider, String apiKey) {
        this.sessionProvider = sessionProvider;
        this.apiKey = apiKey;
    }

    public CouponsApi.CategoriesRequest categoriesRequest() {
        int memberId = memberId();
        return new CouponsApi.CategoriesRequest(memberId, memberId, apiKey);
    }

    public CouponsApi.UseCouponRequest useCouponRequest(String couponId) {
        int memberId = memberId();
        return new CouponsApi.UseCouponRequest(memberId, memberId, apiKey, couponId);
    }

    private int memberId() {
        AuthToken.Member member = sessionProvider.getUser();
        return member == null ? 0 : member.getId();
    }
}
