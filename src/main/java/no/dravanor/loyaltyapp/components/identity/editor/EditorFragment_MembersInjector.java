/*
 * Sets the fragment's two package-visible fields from the providers passed to create or the
 * constructor. Each injectMembers call asks each provider once, labels first.
 */
package no.dravanor.loyaltyapp.components.identity.editor;

import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;

/**
 * Fills an EditorFragment's fields from their providers, each get() at injection time.
 */
public final class EditorFragment_MembersInjector implements MembersInjector<EditorFragment> {
    private final Provider<AuthInterceptor> labelsProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

    public EditorFragment_MembersInjector(Provider<AuthInterceptor> labelsProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        this.labelsProvider = labelsProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
    }

    public static MembersInjector<EditorFragment> create(Provider<AuthInterceptor> labelsProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        return new EditorFragment_MembersInjector(labelsProvider, errorMessageResolverProvider);
    }

    @Override
    public void injectMembers(EditorFragment instance) {
        // A null fragment is rejected with a NullPointerException before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These are direct field writes, which is why the fields in EditorFragment are not
        // private.
        instance.labels = labelsProvider.get();
        instance.errorMessageResolver = errorMessageResolverProvider.get();
    }
}
