package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;

/**
 * The logged-in member as the backend gives it: an id, the profile's properties by name
 * ("first_name", "last_name", "email", "msisdn", "birthday" as yyyy-MM-dd) and the consents.
 */
public final class UserRRO {
    public int id;

    public Profile profile;

    public UserConsentsRRO consents;

    @SerializedName("msisdn_verified")
    boolean msisdnVerified;

    public boolean hasVerifiedMsisdn() {
        return msisdnVerified;
    }

    /**
     * The member as a session holds it.
     */
    public AuthToken.Member toMember() {
        HashMap<String, Object> properties = profile.properties;
        Date birthday = null;
        try {
            Object value = properties.get("birthday");
            birthday = value == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse((String) value);
        } catch (ParseException e) {
            // shown as no birthday
        }
        Object firstName = properties.get("first_name");
        Object lastName = properties.get("last_name");
        String name = firstName == null ? (lastName == null ? "" : String.valueOf(lastName))
                : lastName == null ? String.valueOf(firstName) : firstName + " " + lastName;
        return new AuthToken.Member(id, name, birthday,
                (String) properties.get("email"), (String) properties.get("msisdn"));
    }

    public static final class Profile {
        public HashMap<String, Object> properties;
    }
}
