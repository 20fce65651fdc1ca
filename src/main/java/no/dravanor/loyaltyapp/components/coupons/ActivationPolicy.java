package no.dravanor.loyaltyapp.components.coupons;

/**
 * How a used coupon is shown as activated: on the activation web page of its token, or with a
 * countdown of the configured activation time.
 */
public enum ActivationPolicy {
    WEBVIEW,
    TIMER
}
