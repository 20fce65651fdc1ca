package no.dravanor.loyaltyapp.components.app_linking.impl;

import android.net.Uri;

import java.util.Collection;

import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkValidator;

/**
 * Asks its handlers in order and gives the first action one returns. A link the validator
 * rejects is not the app's own, so no handler sees it.
 */
public final class AppLinkHandlerImpl<T extends Runnable> implements AppLinkHandler<T> {
    private final Collection<AppLinkHandler<T>> handlers;
    private final AppLinkValidator validator;

    public AppLinkHandlerImpl(Collection<AppLinkHandler<T>> handlers, AppLinkValidator validator) {
        this.handlers = handlers;
        this.validator = validator;
    }

    @Override
    public T resolve(Uri uri) {
        if (!validator.isValid(uri)) {
            return null;
        }
        for (AppLinkHandler<T> handler : handlers) {
            T action = handler.resolve(uri);
            if (action != null) {
                return action;
            }
        }
        return null;
    }
}
