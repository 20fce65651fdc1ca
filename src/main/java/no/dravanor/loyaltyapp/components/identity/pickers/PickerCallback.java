package no.dravanor.loyaltyapp.components.identity.pickers;

/**
 * Hears what the member picked in a picker.
 */
public interface PickerCallback<T> {

    /**
     * value: what was picked; alias: the name of the property it is for.
     */
    void onValueSelected(T value, String alias);
}
