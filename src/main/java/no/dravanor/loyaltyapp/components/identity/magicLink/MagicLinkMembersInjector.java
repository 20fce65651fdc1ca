/*
 * Implements Dagger's MembersInjector contract by setting the error-message resolver field of a
 * MagicLinkRequestHandler. The provider is captured once at construction. It is queried again on
 * every injectMembers call.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;

public final class MagicLinkMembersInjector implements MembersInjector<MagicLinkRequestHandler> {
    /**
     * Set to true in the static block. Each constructor check tests this flag first, so the
     * AssertionError branch can only be reached while it is false.
     */
    private static final boolean assertionsDisabled;

    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

    static {
        assertionsDisabled = true;
    }

    public MagicLinkMembersInjector(Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        if (assertionsDisabled || errorMessageResolverProvider != null) {
            this.errorMessageResolverProvider = errorMessageResolverProvider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<MagicLinkRequestHandler> create(Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        return new MagicLinkMembersInjector(errorMessageResolverProvider);
    }

    @Override
    public void injectMembers(MagicLinkRequestHandler instance) {
        // A null target is rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh get() runs on each injection, so the handler receives whatever the provider
        // returns at that moment; nothing is cached here.
        instance.errorMessageResolver = this.errorMessageResolverProvider.get();
    }
}
