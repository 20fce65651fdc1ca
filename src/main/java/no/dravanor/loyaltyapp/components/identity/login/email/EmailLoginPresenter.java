/*
 * Turns typed text into an e-mail login for the shared login flow, and rejects it with the
 * validator's message when the address is empty or malformed.
 */
package no.dravanor.loyaltyapp.components.identity.login.email;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginView;
import org.greenrobot.eventbus.EventBus;

/**
 * Logs in by e-mail address.
 */
public class EmailLoginPresenter extends LoginPresenter {
    private final LoginAuthenticator loginAuthenticator;

    public EmailLoginPresenter(LoginView loginView, LoginAuthenticator loginAuthenticator, EventBus eventBus, Analytics analytics) {
        // restartFlow is false, so after an e-mail login the view is told not to restart the app.
        super(loginView, loginAuthenticator, eventBus, analytics, false);
        this.loginAuthenticator = loginAuthenticator;
    }

    @Override
    protected String toLogin(String input) {
        String error = loginAuthenticator.validateEmail(input);
        if (error != null) {
            throw new IllegalArgumentException(error);
        }
        // validateEmail checked the trimmed text, so the trimmed form is what gets sent.
        return input.trim();
    }
}
