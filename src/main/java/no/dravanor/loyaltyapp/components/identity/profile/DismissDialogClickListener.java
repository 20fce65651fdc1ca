/*
 * Stateless dialog button listener that only dismisses the dialog it is attached to, whichever
 * button was pressed; one instance is created eagerly and shared through getInstance.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    private static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    /**
     * The private constructor keeps INSTANCE the only object of this class.
     */
    private DismissDialogClickListener() {
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
