package no.dravanor.loyaltyapp.components.identity.login.msisdn;

import android.content.res.Resources;
import android.util.Patterns;

import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.domain.Msisdn;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginAuthenticator;

/**
 * The rules of the login form. Each check gives the message to show, or null when the input may
 * be sent.
 */
public class LoginFormValidator implements LoginAuthenticator {
    private final Resources resources;

    public LoginFormValidator(Resources resources) {
        this.resources = resources;
    }

    /**
     * input: the number as typed, after its country code; parsed: what the parser made of it.
     */
    public String validateMsisdn(String input, Msisdn parsed) {
        if (input.isEmpty()) {
            return resources.getString(R.string.identity_login_msisdn_empty);
        }
        return parsed == null ? resources.getString(R.string.identity_login_msisdn_invalid) : null;
    }

    @Override
    public String validateEmail(String email) {
        if (email.trim().isEmpty()) {
            return resources.getString(R.string.identity_login_email_empty);
        }
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() ? null
                : resources.getString(R.string.identity_login_email_invalid);
    }

    @Override
    public String validateCode(String code) {
        return code.trim().isEmpty() ? resources.getString(R.string.identity_login_code_empty) : null;
    }
}
