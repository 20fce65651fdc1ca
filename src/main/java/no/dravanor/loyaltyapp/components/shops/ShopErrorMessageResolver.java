/*
 * Turns a Throwable into user-facing text. The error's stack trace is printed, then
 * NetworkErrorMapper maps the error. An ApiException2 thrown by the mapper yields the generic
 * error_unknown string instead.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;

public class ShopErrorMessageResolver implements no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver {

    private final no.dravanor.loyaltyapp.components.networking2.errors.NetworkErrorMapper apiErrorParser;
    private final Context context;

    public ShopErrorMessageResolver(
        Context context,
        no.dravanor.loyaltyapp.components.networking2.errors.NetworkErrorMapper apiErrorParser) {
        this.context = context;
        this.apiErrorParser = apiErrorParser;
    }

    @Override
    public String toMessage(Throwable error) {
        error.printStackTrace();

        try {
            return apiErrorParser.mapToMessage(error);
        } catch (no.dravanor.loyaltyapp.components.networking2.errors.ApiException2 unmapped) {
            // Exceptions from the mapper other than ApiException2 propagate to the caller.
            return context.getString(ShopResources.Strings.error_unknown);
        }
    }
}
