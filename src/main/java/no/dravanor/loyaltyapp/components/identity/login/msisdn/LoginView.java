package no.dravanor.loyaltyapp.components.identity.login.msisdn;

import no.dravanor.loyaltyapp.components.identity.login.events.LoginController;

/**
 * The identity backend as the login screens use it: have a login code sent, then log in with
 * it. The outcome comes as LoginInteractor's events on the EventBus.
 */
public interface LoginView extends LoginController {

    /**
     * Logs in with the one-time code sent to the login and stores the session.
     */
    void login(String login, String code);
}
