/*
 * Keeps the session as a Gson JSON string under one key of a private SharedPreferences file and
 * parses it again on every read, with no copy cached in the object. getInstance builds a new
 * object on each call, but every instance opens the same file and so sees the same stored session.
 * getSession() returns null when nothing is stored, so getAccessToken and getAuthenticationType
 * throw a NullPointerException for a member who is not logged in. getMsisdn passes the stored
 * number through the MsisdnParser.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Date;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationType;
import no.dravanor.loyaltyapp.components.identity.domain.Msisdn;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Holds the session in the app's private shared preferences, so it survives a restart. Every
 * instance reads and writes the same stored session. The member getters are only for a
 * logged-in member.
 */
public final class Authenticator implements SessionProvider {
    private static final String PREFERENCES = "no.dravanor.loyaltyapp.components.identity.session";
    private static final String KEY_SESSION = "session";

    private final SharedPreferences preferences;
    private final MsisdnParser msisdnParser;
    private final Gson gson = new Gson();

    private Authenticator(Context context, MsisdnParser msisdnParser) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.msisdnParser = msisdnParser;
    }

    public static Authenticator getInstance(Context context, MsisdnParser msisdnParser) {
        return new Authenticator(context, msisdnParser);
    }

    @Override
    public AuthToken getSession() {
        // With no stored session the string is null, and Gson's fromJson returns null for a null
        // string.
        return gson.fromJson(preferences.getString(KEY_SESSION, null), AuthToken.class);
    }

    public void setSession(AuthToken session) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getSession() right after this call already returns the new session.
        preferences.edit().putString(KEY_SESSION, gson.toJson(session)).apply();
    }

    @Override
    public void clearSession() {
        // After the key is removed, getSession() returns null until setSession is called again.
        preferences.edit().remove(KEY_SESSION).apply();
    }

    public String getAccessToken() {
        return getSession().getAccessToken();
    }

    public AuthToken.Member getMember() {
        return getUser();
    }

    public String getUserName() {
        return getMember().getName();
    }

    public int getMemberId() {
        return getMember().getId();
    }

    public Date getBirthday() {
        return getMember().getBirthday();
    }

    public String getEmail() {
        return getMember().getEmail();
    }

    public AuthenticationType getAuthenticationType() {
        return getSession().getAuthenticationType();
    }

    /**
     * The member's number as the parser reads it; null if it does not parse.
     */
    public Msisdn getMsisdn() {
        return msisdnParser.parse(getMember().getMsisdn());
    }
}
