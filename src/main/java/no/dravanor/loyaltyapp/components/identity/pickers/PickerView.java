package no.dravanor.loyaltyapp.components.identity.pickers;

/**
 * A picker shown to the member; the callback hears the value picked.
 */
public interface PickerView<T> {

    void setPickerCallback(PickerCallback<T> callback);
}
