package no.dravanor.loyaltyapp.components.identity.login.controller;

import android.app.Fragment;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.login.events.LoginEventBus;

/**
 * A login screen's fragment holding its link to the login in progress and its error wording,
 * filled by LoginPresenterFactory.
 */
public class LoginRouterHolder extends Fragment {
    LoginEventBus loginCallback;
    ErrorMessageResolver errorMessageResolver;
}
