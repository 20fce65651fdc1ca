package no.dravanor.loyaltyapp.components.identity.login;

/**
 * Remembers, for one login screen, the phone number or e-mail address the login code went to;
 * null until a code was sent.
 */
public class LoginCache {
    private String login;

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
