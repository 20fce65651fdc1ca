/*
 * Asks the backend to text a verification code to a phone number and reports the outcome through
 * VerifyMsisdnVerificationSmsCallback. The request runs on the io scheduler and answers arrive on
 * the main thread. A 401 goes through RetryAfterRefresh: after the session is refreshed, send()
 * runs again with the same number and callback; otherwise the refresh's error or logout is passed
 * on.
 */
package no.dravanor.loyaltyapp.components.identity.profile.domain;

import java.util.Collections;

import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.profile.interactor.VerifyMsisdnVerificationSmsCallback;
import retrofit2.HttpException;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the backend to send the SMS that verifies the member's phone number. A 401 refreshes the
 * session and asks again.
 */
public class ProfilePresenter {
    private final IdentityApi2 identityApi;
    private final Authenticator authenticator;
    private final RefreshTokenDelegate refreshTokenDelegate;

    public ProfilePresenter(IdentityApi2 identityApi, Authenticator authenticator, RefreshTokenDelegate refreshTokenDelegate) {
        this.identityApi = identityApi;
        this.authenticator = authenticator;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    /**
     * msisdn: the full number with its country code, e.g. "4791234567".
     */
    public void send(final String msisdn, final VerifyMsisdnVerificationSmsCallback callback) {
        // The body is a single-entry map. For example, "4791234567" is sent as {"msisdn":
        // "4791234567"}. The current access token is read on each call.
        identityApi.sendVerificationSms(authenticator.getAccessToken(), Collections.singletonMap("msisdn", msisdn))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess();
                    } else if (response.code() == 401) {
                        // The retry calls send again, so it reads the refreshed token and resends
                        // the same number.
                        refreshTokenDelegate.refresh(new RetryAfterRefresh(() -> send(msisdn, callback), callback::onError, callback::onLogout));
                    } else {
                        // The response is kept in the HttpException, so the caller can tell, for
                        // example, a 400 from a 500.
                        callback.onError(new HttpException(response));
                    }
                }, callback::onError);
    }
}
