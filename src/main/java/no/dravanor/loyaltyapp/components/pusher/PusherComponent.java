package no.dravanor.loyaltyapp.components.pusher;

/**
 * Implemented by the Application: gives the push component.
 */
public interface PusherComponent {

    Pusher getPusherComponent();
}
