/*
 * Wraps member fetch and membership end as RxJava observables that run on the io scheduler;
 * observeOn is left to the caller. Both go through the same recovery path. An HttpException with
 * code 401 subscribes to refreshed(). If that emits true, the call is subscribed once more; if it
 * emits false, the original 401 is emitted. Any other error passes through untouched.
 */
package no.dravanor.loyaltyapp.components.identity.profile.domain;

import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import retrofit2.HttpException;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Fetches the logged-in member. When the backend no longer takes the access token (401) it
 * refreshes the token once and asks again; when that fails the error is the first 401's.
 */
public class ProfileValidator {
    private final IdentityApi2 identityApi;
    private final Authenticator authenticator;
    private final RefreshTokenDelegate refreshTokenDelegate;

    public ProfileValidator(IdentityApi2 identityApi, Authenticator authenticator, RefreshTokenDelegate refreshTokenDelegate) {
        this.identityApi = identityApi;
        this.authenticator = authenticator;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    public Observable<UserRRO> fetchUser() {
        // Trace: the first fetch returns 401, the refresh succeeds, and the second fetch runs. If
        // the second fetch also returns 401, that error reaches the subscriber, because the
        // resumed observable has no recovery of its own.
        return fetch().onErrorResumeNext(error -> error instanceof HttpException && ((HttpException) error).code() == 401
                ? refreshed().flatMap(refreshed -> refreshed ? fetch() : Observable.<UserRRO>error(error))
                : Observable.<UserRRO>error(error));
    }

    /**
     * Ends the logged-in member's membership at the backend, which deletes the member; a 401
     * refreshes the token once, as fetchUser does.
     */
    public Observable<Boolean> endMembership() {
        // defer reads the access token only at subscription time, so the second subscription to
        // end after a refresh sends the new token. Reading the token while building the chain
        // would resend the old one.
        Observable<Boolean> end = Observable.defer(() -> identityApi.endMembership(authenticator.getAccessToken()))
                .subscribeOn(Schedulers.io()).map(response -> {
                    // Turning a non-success response into an HttpException is what lets
                    // onErrorResumeNext detect the 401.
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }
                    return true;
                });
        // The same end observable is subscribed again, which runs the deferred request once more.
        return end.onErrorResumeNext(error -> error instanceof HttpException && ((HttpException) error).code() == 401
                ? refreshed().flatMap(refreshed -> refreshed ? end : Observable.<Boolean>error(error))
                : Observable.<Boolean>error(error));
    }

    private Observable<UserRRO> fetch() {
        // This is the same defer pattern as endMembership, so the retry in fetchUser reads the
        // refreshed token.
        return Observable.defer(() -> identityApi.fetchUser(authenticator.getAccessToken())).subscribeOn(Schedulers.io()).map(response -> {
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return response.body();
        });
    }

    private Observable<Boolean> refreshed() {
        // Turns the refresh callback into a single true or false followed by completion. No
        // scheduler is set, so the value arrives on whichever thread the delegate calls back on.
        return Observable.create(subscriber -> refreshTokenDelegate.refresh(new RefreshTokenDelegate.AuthStateCallback() {
            @Override
            public void onAuthenticated() {
                subscriber.onNext(true);
                subscriber.onCompleted();
            }

            @Override
            public void onLogout() {
                // An expired session counts as a failed refresh.
                subscriber.onNext(false);
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable error) {
                // The refresh's own error is dropped; callers of fetchUser and endMembership see
                // the original 401 instead.
                subscriber.onNext(false);
                subscriber.onCompleted();
            }
        }));
    }
}
