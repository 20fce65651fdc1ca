/*
 * Holds what the dynamic form needs to draw one schema property. From the property's type it also
 * tells whether the field is a consent or a date, and which keyboard it gets.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import android.text.InputType;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

/**
 * What a form field shows of its member schema property: label, icon and the keyboard it needs.
 */
public class DynamicProfileConfig {
    private final MemberSchemaRRO.Property property;
    private final String label;
    private final int iconResId;
    /**
     * Pattern for showing dates on screen, used when the date picker parses and formats the
     * field's text.
     */
    private final String dateFormat;

    public DynamicProfileConfig(MemberSchemaRRO.Property property, String label, int iconResId, String dateFormat) {
        this.property = property;
        this.label = label;
        this.iconResId = iconResId;
        this.dateFormat = dateFormat;
    }

    public String getLabel() {
        return label;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public boolean isConsent() {
        return "consent".equals(property.type);
    }

    public boolean isDate() {
        return "date".equals(property.type);
    }

    /**
     * Maps schema types to keyboards: "email" gets an e-mail text keyboard, "msisdn" a phone pad
     * and "zip_code" digits; every other type, such as "text", gets a text keyboard that
     * capitalises each word.
     */
    public int getInputType() {
        switch (property.type) {
            case "email":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case "msisdn":
                return InputType.TYPE_CLASS_PHONE;
            case "zip_code":
                return InputType.TYPE_CLASS_NUMBER;
            default:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
        }
    }
}
