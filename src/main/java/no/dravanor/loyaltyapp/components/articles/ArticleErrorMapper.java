/*
 * Turns an error into a user-facing message by delegating to a NetworkErrorMapper. When that
 * mapper throws ApiException2 instead of returning, the localized unknown-error string from the
 * app resources is returned.
 */
package no.dravanor.loyaltyapp.components.articles;

import android.content.Context;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.networking2.errors.ApiException2;
import no.dravanor.loyaltyapp.components.networking2.errors.NetworkErrorMapper;

public class ArticleErrorMapper implements ErrorMessageResolver {
    private final Context context;
    private final NetworkErrorMapper errorMessageResolver;

    public ArticleErrorMapper(Context context, NetworkErrorMapper errorMessageResolver) {
        this.context = context;
        this.errorMessageResolver = errorMessageResolver;
    }

    @Override
    public String toMessage(Throwable error) {
        try {
            return errorMessageResolver.toMessage(error);
        }catch(ApiException2 error2){
            // Only ApiException2 is caught here; any other exception from the mapper reaches the
            // caller.
            return context.getString(R.string.error_unknown);
        }
    }
}
