package no.dravanor.loyaltyapp.components.identity;

/**
 * The app's way to the registration of a new member (a setting of IdentityConfig).
 */
public interface RegistrationNavigatorFactory {
}
