/*
 * Dagger members injector that gives WebViewActivity its SessionProvider and RefreshTokenDelegate.
 * injectMembers rejects a null activity, then sets both package-private fields from a fresh get()
 * on each provider. The activity's loadUrl depends on both fields being set.
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
    private static final boolean $assertionsOff;
    private final Provider<RefreshTokenDelegate> authStateChecker;
    private final Provider<SessionProvider> sessionProvider;

    static {
        $assertionsOff = true;
    }

    public WebViewActivityMembersInjector(Provider<SessionProvider> sessionProvider, Provider<RefreshTokenDelegate> authStateChecker) {
        // The static block sets $assertionsOff to true, so neither null check here ever throws and
        // both providers are stored as given.
        if (!$assertionsOff && sessionProvider == null) {
            throw new AssertionError();
        }
        this.sessionProvider = sessionProvider;
        if ($assertionsOff || authStateChecker != null) {
            this.authStateChecker = authStateChecker;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<WebViewActivity> create(Provider<SessionProvider> sessionProvider, Provider<RefreshTokenDelegate> authStateChecker) {
        return new WebViewActivityMembersInjector(sessionProvider, authStateChecker);
    }

    @Override
    public void injectMembers(WebViewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Session first, then the token helper. Each injection asks the providers again, so
        // scoping decides whether activities share these objects.
        instance.sessionProvider = this.sessionProvider.get();
        instance.authStateChecker = this.authStateChecker.get();
    }
}
