/*
 * Sets the activity's two package-visible fields from the providers passed to create or the
 * constructor. Each injectMembers call asks each provider once, in field order.
 */
package no.dravanor.loyaltyapp.components.identity.editor;

import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;

/**
 * Fills an EditorActivity's fields from their providers, each get() at injection time.
 */
public final class EditorActivity_MembersInjector implements MembersInjector<EditorActivity> {
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final Provider<AuthInterceptor> labelsProvider;

    public EditorActivity_MembersInjector(Provider<ErrorMessageResolver> errorMessageResolverProvider, Provider<AuthInterceptor> labelsProvider) {
        this.errorMessageResolverProvider = errorMessageResolverProvider;
        this.labelsProvider = labelsProvider;
    }

    public static MembersInjector<EditorActivity> create(Provider<ErrorMessageResolver> errorMessageResolverProvider, Provider<AuthInterceptor> labelsProvider) {
        return new EditorActivity_MembersInjector(errorMessageResolverProvider, labelsProvider);
    }

    @Override
    public void injectMembers(EditorActivity instance) {
        // A null activity is rejected with a NullPointerException before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These are direct field writes, which is why the fields in EditorActivity are not
        // private.
        instance.errorMessageResolver = errorMessageResolverProvider.get();
        instance.labels = labelsProvider.get();
    }
}
