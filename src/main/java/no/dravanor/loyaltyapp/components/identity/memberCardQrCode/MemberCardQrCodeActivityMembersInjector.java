/*
 * Implements Dagger's MembersInjector contract for MemberCardQrCodeActivity by filling its
 * navigation helper, guest authentication navigator, presenter and identity config. The four
 * providers are captured at construction. Each injectMembers call takes a fresh value from every
 * provider.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;

public final class MemberCardQrCodeActivityMembersInjector implements MembersInjector<MemberCardQrCodeActivity> {
    /**
     * Fixed to true in the static block. Every nested check in the constructor short-circuits on
     * it.
     */
    private static final boolean assertionsDisabled;

    private final Provider<NavigationDrawerHelper> navigationDelegateProvider;
    private final Provider<AuthenticationNavigator> guestAuthenticationNavigatorProvider;
    private final Provider<MemberCardQrCodePresenter> presenterProvider;
    private final Provider<IdentityConfig> configProvider;

    static {
        assertionsDisabled = true;
    }

    public MemberCardQrCodeActivityMembersInjector(Provider<NavigationDrawerHelper> navigationDelegateProvider, Provider<AuthenticationNavigator> guestAuthenticationNavigatorProvider, Provider<MemberCardQrCodePresenter> presenterProvider, Provider<IdentityConfig> configProvider) {
        // Providers are stored in parameter order. An AssertionError is thrown only while the flag
        // is false and the provider at that nesting level is null.
        if (assertionsDisabled || navigationDelegateProvider != null) {
            this.navigationDelegateProvider = navigationDelegateProvider;
            if (assertionsDisabled || guestAuthenticationNavigatorProvider != null) {
                this.guestAuthenticationNavigatorProvider = guestAuthenticationNavigatorProvider;
                if (assertionsDisabled || presenterProvider != null) {
                    this.presenterProvider = presenterProvider;
                    if (assertionsDisabled || configProvider != null) {
                        this.configProvider = configProvider;
                        return;
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * The static factory simply forwards to the constructor and returns the result as the
     * interface type.
     */
    public static MembersInjector<MemberCardQrCodeActivity> create(Provider<NavigationDrawerHelper> navigationDelegateProvider, Provider<AuthenticationNavigator> guestAuthenticationNavigatorProvider, Provider<MemberCardQrCodePresenter> presenterProvider, Provider<IdentityConfig> configProvider) {
        return new MemberCardQrCodeActivityMembersInjector(navigationDelegateProvider, guestAuthenticationNavigatorProvider, presenterProvider, configProvider);
    }

    @Override
    public void injectMembers(MemberCardQrCodeActivity instance) {
        // A null activity is rejected before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned in sequence. If a later provider throws, the fields set before it
        // stay assigned.
        instance.navigationDelegate = this.navigationDelegateProvider.get();
        instance.guestAuthenticationNavigator = this.guestAuthenticationNavigatorProvider.get();
        instance.presenter = this.presenterProvider.get();
        instance.config = this.configProvider.get();
    }
}
