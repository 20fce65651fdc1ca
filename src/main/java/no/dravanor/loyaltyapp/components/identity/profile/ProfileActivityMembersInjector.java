/*
 * Dagger members injector that fills ProfileActivity's four package-private fields (presenter,
 * activityHelper, fragmentNavigator, errorMapper) from providers stored at construction; create is
 * a static shorthand for the constructor. Each injectMembers call asks every provider for a value,
 * so whether the activity receives a shared or a new object depends on how each provider is
 * scoped. ProfileActivity.initInjector triggers injection on every call, so the fields are
 * overwritten each time.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;

public final class ProfileActivityMembersInjector implements dagger.MembersInjector<ProfileActivity> {
    private final javax.inject.Provider<AuthenticationNavigator> presenterProvider;

    private final javax.inject.Provider<NavigationDrawerHelper> activityHelperProvider;

    private final javax.inject.Provider<ProfileFragmentNavigator> fragmentNavigatorProvider;

    private final javax.inject.Provider<ErrorMessageResolver> errorMapperProvider;

    public ProfileActivityMembersInjector(
            javax.inject.Provider<AuthenticationNavigator> presenterProvider,
            javax.inject.Provider<NavigationDrawerHelper> activityHelperProvider,
            javax.inject.Provider<ProfileFragmentNavigator> fragmentNavigatorProvider,
            javax.inject.Provider<ErrorMessageResolver> errorMapperProvider) {
        // These checks run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later, at get() inside injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert activityHelperProvider != null;
        this.activityHelperProvider = activityHelperProvider;
        assert fragmentNavigatorProvider != null;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        assert errorMapperProvider != null;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static dagger.MembersInjector<ProfileActivity> create(
            javax.inject.Provider<AuthenticationNavigator> presenterProvider,
            javax.inject.Provider<NavigationDrawerHelper> activityHelperProvider,
            javax.inject.Provider<ProfileFragmentNavigator> fragmentNavigatorProvider,
            javax.inject.Provider<ErrorMessageResolver> errorMapperProvider) {
        return new ProfileActivityMembersInjector(
                presenterProvider,
                activityHelperProvider,
                fragmentNavigatorProvider,
                errorMapperProvider);
    }

    @Override
    public void injectMembers(ProfileActivity instance) {
        // Fails fast with a clear message instead of a bare NullPointerException on the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are written directly, which works only because they are not private and this
        // class shares the activity's package.
        instance.presenter = presenterProvider.get();
        instance.activityHelper = activityHelperProvider.get();
        instance.fragmentNavigator = fragmentNavigatorProvider.get();
        instance.errorMapper = errorMapperProvider.get();
    }

}
