/*
 * Sends a partial update of the member's profile and sorts the reply into the five Callback
 * outcomes. The call runs on the io scheduler and the callback runs on the main thread. Unlike
 * ProfileModel, this class never refreshes the session: a 401 goes straight to onLogout.
 */
package no.dravanor.loyaltyapp.components.identity.profile.domain;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.errors.ProfileError;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves changes of single profile properties of the logged-in member; the others stay as they
 * are.
 */
public class ProfileRepository {
    private final IdentityApi2 identityApi;
    private final Authenticator authenticator;

    public ProfileRepository(IdentityApi2 identityApi, Authenticator authenticator) {
        this.identityApi = identityApi;
        this.authenticator = authenticator;
    }

    public void update(HashMap<String, Object> properties, final Callback callback) {
        // Only the keys in properties are sent. For example, {"interests": [3, 7]} changes that
        // single property.
        identityApi.updateUser(authenticator.getAccessToken(), properties)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess();
                    } else if (response.code() == 401) {
                        // No refresh is attempted, so an expired token ends in onLogout even when
                        // the refresh token is still valid.
                        callback.onLogout();
                    } else if (response.code() == 409) {
                        callback.onDuplicateMsisdn();
                    } else if (response.code() == 422) {
                        // A 422 body is read as a JSON array of ProfileError, and the HashSet
                        // merges entries that ProfileError's equals treats as the same.
                        callback.onValidationError(new HashSet<>(Arrays.asList(
                                new Gson().fromJson(response.errorBody().charStream(), ProfileError[].class))));
                    } else {
                        // All other codes, and failures with no response at all, reach onError,
                        // which carries no cause.
                        callback.onError();
                    }
                }, error -> callback.onError());
    }

    /**
     * Called on the main thread. onDuplicateMsisdn: another member has the phone number;
     * onLogout: the session is no longer valid.
     */
    public interface Callback {
        void onSuccess();

        void onValidationError(Set<ProfileError> errors);

        void onError();

        void onDuplicateMsisdn();

        void onLogout();
    }
}
