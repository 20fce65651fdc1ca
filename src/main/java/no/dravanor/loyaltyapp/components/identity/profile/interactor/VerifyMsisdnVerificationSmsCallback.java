package no.dravanor.loyaltyapp.components.identity.profile.interactor;

/**
 * The outcome of sending the SMS that verifies a phone number, on the main thread. onLogout: the
 * session is no longer valid.
 */
public interface VerifyMsisdnVerificationSmsCallback {
    void onSuccess();

    void onError(Throwable error);

    void onLogout();
}
