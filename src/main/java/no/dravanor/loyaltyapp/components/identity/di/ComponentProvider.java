package no.dravanor.loyaltyapp.components.identity.di;

/**
 * An activity that hands its component to the fragments it hosts.
 */
public interface ComponentProvider<T> {

    T getComponent();
}
