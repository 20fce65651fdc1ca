/*
 * Turns an error into user-facing text by asking the NetworkErrorMapper. If the mapper itself
 * throws ApiException2, it falls back to the generic unknown-error string from this package's
 * resources.
 */
package no.dravanor.loyaltyapp.components.coupons;

import android.content.Context;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.networking2.errors.ApiException2;
import no.dravanor.loyaltyapp.components.networking2.errors.NetworkErrorMapper;

public class CouponErrorMessageProvider implements ErrorMessageResolver {
    private final Context context;

    private final NetworkErrorMapper errorMapper;

    public CouponErrorMessageProvider(Context context, NetworkErrorMapper errorMapper) {
        this.context = context;
        this.errorMapper = errorMapper;
    }

    @Override
    public String toMessage(Throwable error) {
        try {
            return errorMapper.toMessage(error);

        } catch (ApiException2 ignore) {
            return context.getString(R.string.error_unknown);
        }
    }
}
