package no.dravanor.loyaltyapp.components.identity.validation;

import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A rule a form field's value must meet. The form asks it only for a value that is not empty.
 */
public interface FieldValidator {

    boolean isValid(String value);

    FieldValidator EMAIL = value -> Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches();

    /** Digits with the country code, an optional "+" first, e.g. "4791234567". */
    FieldValidator MSISDN = value -> value.trim().matches("\\+?\\d{8,15}");

    /** A Norwegian postal code: four digits. */
    FieldValidator ZIP_CODE = value -> value.trim().matches("\\d{4}");

    /**
     * A date in the given format that lies at least minimumAge years back (0: not in the future).
     */
    static FieldValidator date(String format, int minimumAge) {
        return value -> {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
            parser.setLenient(false);
            Date date;
            try {
                date = parser.parse(value.trim());
            } catch (ParseException e) {
                return false;
            }
            Calendar latest = Calendar.getInstance();
            latest.add(Calendar.YEAR, -minimumAge);
            return !date.after(latest.getTime());
        };
    }

    /**
     * The rule for a member schema property type; null for a type whose every value is valid.
     * Dates are read in dateFormat and must be at least minimumAge years back.
     */
    static FieldValidator forType(String type, String dateFormat, int minimumAge) {
        switch (type) {
            case "email":
                return EMAIL;
            case "msisdn":
                return MSISDN;
            case "zip_code":
                return ZIP_CODE;
            case "date":
                return date(dateFormat, minimumAge);
            default:
                return null;
        }
    }
}
