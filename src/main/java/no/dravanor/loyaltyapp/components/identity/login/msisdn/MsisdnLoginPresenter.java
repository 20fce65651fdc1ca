/*
 * Turns the typed country code and number into a full phone number for the shared login flow.
 * Input the parser can't read is rejected with the validator's message.
 */
package no.dravanor.loyaltyapp.components.identity.login.msisdn;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.domain.Msisdn;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import org.greenrobot.eventbus.EventBus;

/**
 * Logs in by phone number: the input is the country code followed by the number.
 */
public class MsisdnLoginPresenter extends LoginPresenter {
    private final MsisdnParser msisdnParser;
    private final LoginFormValidator loginFormValidator;

    public MsisdnLoginPresenter(MsisdnParser msisdnParser, LoginView loginView, LoginFormValidator loginFormValidator,
                                EventBus eventBus, Analytics analytics, boolean restartFlow) {
        // The validator also serves as the base class's LoginAuthenticator, so the code check
        // follows the same form rules.
        super(loginView, loginFormValidator, eventBus, analytics, restartFlow);
        this.msisdnParser = msisdnParser;
        this.loginFormValidator = loginFormValidator;
    }

    @Override
    protected String toLogin(String input) {
        Msisdn msisdn = msisdnParser.parse(input);
        // Empty input gives the empty-number message and a null parse gives the invalid one, so
        // past this check msisdn is never null.
        String error = loginFormValidator.validateMsisdn(input, msisdn);
        if (error != null) {
            throw new IllegalArgumentException(error);
        }
        return msisdn.getFullNumber();
    }
}
