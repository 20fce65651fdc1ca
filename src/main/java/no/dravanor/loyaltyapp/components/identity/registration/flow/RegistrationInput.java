package no.dravanor.loyaltyapp.components.identity.registration.flow;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginView;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileConsentsUpdater;

/**
 * The login side of a registration: the new member logs in with a code sent to the login, as on
 * the login screen (LoginInteractor's events tell the outcome), and the app's tracking follows the
 * consents given.
 */
public class RegistrationInput {
    private final LoginView loginView;
    private final ProfileConsentsUpdater consentsUpdater;

    public RegistrationInput(LoginView loginView, ProfileConsentsUpdater consentsUpdater) {
        this.loginView = loginView;
        this.consentsUpdater = consentsUpdater;
    }

    public void requestLogin(String login) {
        loginView.requestLogin(login);
    }

    public void login(String login, String code) {
        loginView.login(login, code);
    }

    public void applyConsents(HashMap<String, Object> consents) {
        consentsUpdater.updateCookieConsents(consents);
    }
}
