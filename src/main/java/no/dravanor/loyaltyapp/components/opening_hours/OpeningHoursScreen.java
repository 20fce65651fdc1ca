/*
 * Turns a failure on the opening hours screen into the text shown to the user, asking the network
 * error handler first and falling back to the app's general unknown-error string.
 */
package no.dravanor.loyaltyapp.components.opening_hours;

import android.content.Context;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.networking2.errors.ApiException2;
import no.dravanor.loyaltyapp.components.networking2.errors.NetworkErrorHandler;
import no.dravanor.loyaltyapp.loren_torg.R;

/**
 * The opening hours screen's error texts: the network's own, else a general one.
 */
public class OpeningHoursScreen implements ErrorMessageResolver {

    private final Context context;
    private final NetworkErrorHandler errorHandler;

    public OpeningHoursScreen(Context context, NetworkErrorHandler errorHandler) {
        this.context = context;
        this.errorHandler = errorHandler;
    }

    @Override
    public String toMessage(Throwable throwable) {
        try {
            // The handler's text is used when it can map the throwable; when it throws
            // ApiException2 instead, the general text below is returned.
            return errorHandler.mapToMessage(throwable);
        } catch (ApiException2 unmapped) {
            return context.getString(R.string.error_unknown);
        }
    }
}
