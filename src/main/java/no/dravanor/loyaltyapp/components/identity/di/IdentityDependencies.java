package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.events.LoginController;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginFormValidator;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginView;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileRepository;
import org.greenrobot.eventbus.EventBus;

/**
 * What the identity components take from the app (AppComponentProvider).
 */
public interface IdentityDependencies {

    IdentityConfig identityConfig();

    Context context();

    EventBus eventBus();

    Analytics analytics();

    Authenticator authenticator();

    LoginController loginController();

    LoginView loginView();

    LoginFormValidator loginFormValidator();

    LoginAuthenticator loginAuthenticator();

    LoginInteractor loginInteractor();

    EnqueuedMagicLinkStorage enqueuedMagicLinkStorage();

    IdentityApi2 identityApi();

    ProfileRepository profileRepository();
}
