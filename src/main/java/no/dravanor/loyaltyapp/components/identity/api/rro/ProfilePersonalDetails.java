package no.dravanor.loyaltyapp.components.identity.api.rro;

import java.util.HashMap;

/**
 * What a form holds: profile properties by name (dates as yyyy-MM-dd) and consents as the backend
 * takes them (see UserConsentsRRO).
 */
public final class ProfilePersonalDetails {
    public final HashMap<String, Object> properties;
    public final HashMap<String, Object> consents;

    public ProfilePersonalDetails(HashMap<String, Object> properties, HashMap<String, Object> consents) {
        this.properties = properties;
        this.consents = consents;
    }
}
