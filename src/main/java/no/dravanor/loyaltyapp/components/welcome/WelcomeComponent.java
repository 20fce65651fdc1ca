package no.dravanor.loyaltyapp.components.welcome;

/**
 * The application's hold of the welcome pages; builder() starts the WelcomeConfig it holds.
 */
public interface WelcomeComponent {

    WelcomeConfig getWelcomeComponent();

    static WelcomeConfig.Builder builder() {
        return WelcomeConfig.builder();
    }
}
