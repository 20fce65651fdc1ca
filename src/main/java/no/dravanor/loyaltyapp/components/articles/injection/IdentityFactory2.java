/*
 * Provides SessionProvider by resolving the current ArticlesConfig and returning its
 * getSessionStore() through ArticlesModule.provideIdentity. No new object is created; whatever the
 * config holds is passed through after a null check that throws NullPointerException.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public final class IdentityFactory2 implements Factory {
    private static final boolean $assertionsOff;
    private final ArticlesModule module;
    /**
     * Resolved on every call, so the session store is read from the config current at that moment.
     */
    private final Provider<ArticlesConfig> componentProvider;

    public IdentityFactory2(final ArticlesModule module, final Provider<ArticlesConfig> componentProvider) {
        super();
        if (!IdentityFactory2.$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!IdentityFactory2.$assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    public static Factory<SessionProvider> create(final ArticlesModule module, final Provider<ArticlesConfig> componentProvider) {
        // Creates a new factory per call without touching the config.
        return new IdentityFactory2(module, componentProvider);
    }

    @Override
    public Object get() {
        return provideIdentity();
    }

    /**
     * A config whose getSessionStore() returns null makes this throw rather than inject null.
     */
    public SessionProvider provideIdentity() {
        return Preconditions.checkNotNull(this.module.provideIdentity(this.componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        $assertionsOff = true;
    }
}
