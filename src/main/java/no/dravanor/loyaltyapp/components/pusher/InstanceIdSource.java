package no.dravanor.loyaltyapp.components.pusher;

import com.google.firebase.iid.InstanceIdResult;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The device's push instance id: its current token, and its deletion, after which a new token is
 * made.
 */
public interface InstanceIdSource {

    Single<InstanceIdResult> getToken();

    Completable deleteInstanceId();
}
