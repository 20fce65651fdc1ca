package no.dravanor.loyaltyapp.components.identity.di;

/**
 * An activity that hands its component to the fragments it hosts.
 */
public interface ComponentProvider<T> {

    T getComponent();

    /**
     * The component as the profile screens name it.
     */
    default Object provideComponent() {
        return getComponent();
    }

    default Object getComponentObject() {
        return getComponent();
    }
}
