package no.dravanor.loyaltyapp.components.identity.login.events;

/**
 * The login screen's link to the login in progress: its LoginController and the EventBus the
 * outcome comes on.
 */
public interface LoginEventBus {
}
