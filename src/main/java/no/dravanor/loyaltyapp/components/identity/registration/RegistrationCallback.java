package no.dravanor.loyaltyapp.components.identity.registration;

/**
 * The app's say in a registration: it gets the registration view once its form is ready.
 */
public interface RegistrationCallback {

    void onRegistrationView(RegistrationView registrationView);
}
