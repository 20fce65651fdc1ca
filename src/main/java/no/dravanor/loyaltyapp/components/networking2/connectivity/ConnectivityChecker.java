package no.dravanor.loyaltyapp.components.networking2.connectivity;

import android.content.Context;

import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

/**
 * The network check of {@link NetworkClient} under the name the screens use.
 */
public class ConnectivityChecker extends NetworkClient {

    public ConnectivityChecker(Context context) {
        super(context);
    }
}
