package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.view.View;

/**
 * One field of a form as its view shows it: its value's validation and error display.
 */
public interface FieldView {

    void showError(String error);

    boolean isEnabled();

    boolean isValid();

    void validate();

    void clearError();

    View getView();

    Context getContext();
}
