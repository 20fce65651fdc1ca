package no.dravanor.loyaltyapp.components.networking2.errors;

import android.content.Context;

/**
 * {@link NetworkErrorMapper} under the name the opening hours screen uses.
 */
public class NetworkErrorHandler extends NetworkErrorMapper {

    public NetworkErrorHandler(Context context) {
        super(context);
    }
}
