package no.dravanor.loyaltyapp.components.coupons.api;

/**
 * Coupons data sent and received wrapped in the JSON object named by {@link #getRootKey()}.
 */
public class CouponsEnvelope {

    public static String getRootKey() {
        return "coupons";
    }
}
