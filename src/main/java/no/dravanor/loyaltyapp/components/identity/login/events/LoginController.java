package no.dravanor.loyaltyapp.components.identity.login.events;

/**
 * Starts a log-in at the identity backend. The outcome comes as LoginInteractor's events on the
 * EventBus.
 */
public interface LoginController {

    /**
     * Has a one-time login code sent to the member with this login: a phone number with its
     * country code (e.g. "4791234567") gets it by SMS, an e-mail address as a login link.
     */
    void requestLogin(String login);
}
