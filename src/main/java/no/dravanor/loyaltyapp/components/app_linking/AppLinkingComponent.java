package no.dravanor.loyaltyapp.components.app_linking;

/**
 * Implemented by the Application: gives the app's link routing.
 */
public interface AppLinkingComponent {

    AppLinkingConfig getAppLinkingComponent();
}
