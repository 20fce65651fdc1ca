/*
 * Sets MemberCardActivity's navigation drawer helper, authentication navigator and identity config
 * from three providers kept since construction. Each injectMembers call asks every provider again,
 * so whether an activity gets a shared or a new instance depends on the providers, not on this
 * class.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;

/**
 * Fills the three injected fields of MemberCardActivity, asking the providers on every injection.
 */
public final class MemberCardActivityMembersInjector implements MembersInjector<MemberCardActivity> {
    private final Provider<NavigationDrawerHelper> navigationDelegateProvider;
    private final Provider<AuthenticationNavigator> authenticationNavigatorProvider;
    private final Provider<IdentityConfig> configProvider;

    public MemberCardActivityMembersInjector(Provider<NavigationDrawerHelper> navigationDelegateProvider,
            Provider<AuthenticationNavigator> authenticationNavigatorProvider, Provider<IdentityConfig> configProvider) {
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.authenticationNavigatorProvider = authenticationNavigatorProvider;
        this.configProvider = configProvider;
    }

    public static MembersInjector<MemberCardActivity> create(Provider<NavigationDrawerHelper> navigationDelegateProvider,
            Provider<AuthenticationNavigator> authenticationNavigatorProvider, Provider<IdentityConfig> configProvider) {
        return new MemberCardActivityMembersInjector(navigationDelegateProvider, authenticationNavigatorProvider, configProvider);
    }

    @Override
    public void injectMembers(MemberCardActivity instance) {
        // A null activity fails at once with a message that names the cause, rather than on the
        // first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned directly, so they must stay visible to this package; a second
        // injection replaces all three values.
        instance.navigationDelegate = navigationDelegateProvider.get();
        instance.authenticationNavigator = authenticationNavigatorProvider.get();
        instance.config = configProvider.get();
    }
}
