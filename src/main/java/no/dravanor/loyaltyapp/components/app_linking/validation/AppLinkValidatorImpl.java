package no.dravanor.loyaltyapp.components.app_linking.validation;

import android.content.Context;
import android.net.Uri;

import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkValidator;
import no.dravanor.loyaltyapp.loren_torg.R;

/**
 * Accepts links of the shape {@code <app link scheme>://app/<key>...}: the shape
 * AppLinkWebViewClient makes of a web link whose host starts with the scheme, and the shape of
 * links that open the app from outside.
 */
public final class AppLinkValidatorImpl implements AppLinkValidator {
    private final String scheme;

    public AppLinkValidatorImpl(Context context) {
        this.scheme = context.getString(R.string.app_link_scheme);
    }

    @Override
    public boolean isValid(Uri uri) {
        return scheme.equals(uri.getScheme()) && "app".equals(uri.getHost()) && !uri.getPathSegments().isEmpty();
    }
}
