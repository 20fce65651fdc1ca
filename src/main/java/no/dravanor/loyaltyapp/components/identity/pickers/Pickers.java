package no.dravanor.loyaltyapp.components.identity.pickers;

import static no.dravanor.loyaltyapp.components.identity.pickers.PickerConfig.Kind.LOGIN;
import static no.dravanor.loyaltyapp.components.identity.pickers.PickerConfig.Kind.OPTIONAL;
import static no.dravanor.loyaltyapp.components.identity.pickers.PickerConfig.Kind.REQUIRED;

/**
 * The pickers of the profile properties a login type touches: the phone number or e-mail address
 * logged in with is taken from the login; beside an e-mail login the phone number is optional, or
 * required where the e-mail address is.
 */
public final class Pickers {
    private Pickers() {
    }

    public static PickerConfig msisdnLoginPicker() {
        return new PickerConfig("msisdn", LOGIN);
    }

    public static PickerConfig emailLoginPicker() {
        return new PickerConfig("email", LOGIN);
    }

    public static PickerConfig emailLoginSecondaryPicker() {
        return new PickerConfig("msisdn", OPTIONAL);
    }

    public static PickerConfig requiredEmailPicker() {
        return new PickerConfig("email", REQUIRED);
    }

    public static PickerConfig requiredEmailSecondaryPicker() {
        return new PickerConfig("msisdn", REQUIRED);
    }
}
