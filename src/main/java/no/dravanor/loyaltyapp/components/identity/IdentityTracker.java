package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;

/**
 * Told about each new session, so the app can follow the member who logged in.
 */
public interface IdentityTracker {

    void onSessionChanged(AuthToken session);
}
