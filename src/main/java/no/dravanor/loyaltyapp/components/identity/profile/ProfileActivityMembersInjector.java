package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;

/**
 * Sets the four package-private fields of ProfileActivity, so those fields must stay non-private.
 * initInjector calls this on every onCreate, replacing the previous values.
 */
public final class ProfileActivityMembersInjector implements a.a_2<ProfileActivity> {
    private final javax.a.a_2<AuthenticationNavigator> presenterProvider;

    private final javax.a.a_2<NavigationDrawerHelper> activityHelperProvider;

    private final javax.a.a_2<ProfileFragmentNavigator> fragmentNavigatorProvider;

    private final javax.a.a_2<ErrorMessageResolver> errorMapperProvider;

    public ProfileActivityMembersInjector(
            javax.a.a_2<AuthenticationNavigator> presenterProvider,
            javax.a.a_2<NavigationDrawerHelper> activityHelperProvider,
            javax.a.a_2<ProfileFragmentNavigator> fragmentNavigatorProvider,
            javax.a.a_2<ErrorMessageResolver> errorMapperProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert activityHelperProvider != null;
        this.activityHelperProvider = activityHelperProvider;
        assert fragmentNavigatorProvider != null;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        assert errorMapperProvider != null;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static a.a_2<ProfileActivity> create(
            javax.a.a_2<AuthenticationNavigator> presenterProvider,
            javax.a.a_2<NavigationDrawerHelper> activityHelperProvider,
            javax.a.a_2<ProfileFragmentNavigator> fragmentNavigatorProvider,
            javax.a.a_2<ErrorMessageResolver> errorMapperProvider) {
        return new ProfileActivityMembersInjector(
                presenterProvider,
                activityHelperProvider,
                fragmentNavigatorProvider,
                errorMapperProvider);
    }

    @Override
    public void a(ProfileActivity instance) {
        // An explicit null check with a clear message, instead of failing on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is queried once per injection; whether it returns a new or shared instance
        // depends on the provider.
        instance.presenter = presenterProvider.a();
        instance.activityHelper = activityHelperProvider.a();
        instance.fragmentNavigator = fragmentNavigatorProvider.a();
        instance.errorMapper = errorMapperProvider.a();
    }

}
