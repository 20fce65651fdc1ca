package no.dravanor.loyaltyapp.components.identity.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import no.dravanor.loyaltyapp.components.identity.R;

/**
 * Tells the member that the phone number typed is not one the app accepts.
 */
public class InvalidMsisdnFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.identity_login_msisdn_invalid)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
