package no.dravanor.loyaltyapp.components.identity.login.email;

/**
 * Checks what a member types to log in by e-mail. Each check gives the message to show, or null
 * when the input may be sent.
 */
public interface LoginAuthenticator {

    String validateEmail(String email);

    String validateCode(String code);
}
