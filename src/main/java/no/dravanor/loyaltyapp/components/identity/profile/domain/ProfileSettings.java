package no.dravanor.loyaltyapp.components.identity.profile.domain;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

/**
 * The profile rules the config sets: the date format forms show (the backend's is yyyy-MM-dd), the
 * legal age a member's birthday must give, and the properties a member can't change.
 */
public class ProfileSettings {
    private static final String API_DATE_FORMAT = "yyyy-MM-dd";
    private final IdentityConfig config;

    public ProfileSettings(IdentityConfig config) {
        this.config = config;
    }

    public String getDateFormat() {
        return config.getUiDateFormat();
    }

    public int getLegalAge() {
        return config.getLegalAge();
    }

    public boolean isDisabled(String property) {
        return config.getDisabledFields().contains(property);
    }

    /**
     * A date as a form shows it, from the backend's; null stays null.
     */
    public String toUiDate(String apiDate) {
        return convert(apiDate, API_DATE_FORMAT, getDateFormat());
    }

    /**
     * A date as the backend takes it, from what a form shows.
     */
    public String toApiDate(String uiDate) {
        return convert(uiDate, getDateFormat(), API_DATE_FORMAT);
    }

    private static String convert(String date, String from, String to) {
        try {
            return date == null ? null : new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
