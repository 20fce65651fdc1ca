package no.dravanor.loyaltyapp.components.identity.states;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.DaggerIdentityComponent;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;

/**
 * Navigators that follow the state of the session (IdentityStateMachine): a guest goes to the
 * login, a member with an unverified phone number to its verification. logout() is the guest
 * navigator's.
 */
public class UnverifiedMsisdnStateNavigatorFactoryImpl implements AuthenticationNavigatorFactory {

    @Override
    public AuthenticationNavigator create(final Activity activity) {
        final AuthenticationNavigator guestNavigator = new GuestStateAuthenticationNavigatorFactoryImpl().create(activity);
        return new AuthenticationNavigator() {
            @Override
            public void navigate() {
                DaggerIdentityComponent.builder()
                        .identityDependencies(AppComponentProvider.create(activity.getApplication()))
                        .activityModule(new ActivityModule(activity))
                        .build()
                        .identityStateMachine()
                        .navigate(activity);
            }

            @Override
            public void logout() {
                guestNavigator.logout();
            }
        };
    }
}
