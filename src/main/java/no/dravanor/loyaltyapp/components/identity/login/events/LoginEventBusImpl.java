package no.dravanor.loyaltyapp.components.identity.login.events;

import org.greenrobot.eventbus.EventBus;

/**
 * The LoginEventBus of one login screen, made from the app's LoginController and EventBus.
 */
public class LoginEventBusImpl implements LoginEventBus {
    final LoginController loginController;
    final EventBus eventBus;

    public LoginEventBusImpl(LoginController loginController, EventBus eventBus) {
        this.loginController = loginController;
        this.eventBus = eventBus;
    }
}
