package no.dravanor.loyaltyapp.components.identity.api.rro;

import java.util.HashMap;

/**
 * A member's consents as the backend gives them: by consent name, an object whose "status" is
 * true when the member gave it, e.g. {"cookie_tracking": {"status": true}}.
 */
public final class UserConsentsRRO {
    public HashMap<String, Object> consents;

    public UserConsentsRRO(HashMap<String, Object> consents) {
        this.consents = consents;
    }
}
