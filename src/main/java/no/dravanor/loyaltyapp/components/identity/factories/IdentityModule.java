/*
 * Turns injected collaborators into the identity flow's presenters, adapters, routers and state
 * objects; the Provider classes in this package call these methods and null-check their results.
 * Many methods construct nothing themselves but read a collaborator out of the IdentityConfig
 * argument, such as the activity flow, MSISDN parser, refresh token delegate, post-logout
 * operation or post-authentication interceptor, so the config decides which implementation is
 * injected. The module keeps no fields, so each result depends only on the call's arguments.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.AuthStorage;
import no.dravanor.loyaltyapp.components.identity.IdentityActivityFlow;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityRouter;
import no.dravanor.loyaltyapp.components.identity.RestartActivityFlow;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.login.LoginCache;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.email.EmailLoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.events.LoginController;
import no.dravanor.loyaltyapp.components.identity.login.events.LoginEventBus;
import no.dravanor.loyaltyapp.components.identity.login.events.LoginEventBusImpl;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginFormValidator;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginView;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.MsisdnLoginPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkHandler;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPresenter2;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileModel;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfilePresenter;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileRepository;
import no.dravanor.loyaltyapp.components.identity.states.IdentityStateMachine;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter;
import org.greenrobot.eventbus.EventBus;

public class IdentityModule {
    public LayoutInflater provideLayoutInflater(Context context) {
        // LayoutInflater.from obtains the inflater from the given context, so inflated views
        // follow that context's theme and configuration.
        return LayoutInflater.from(context);
    }

    public IdentityActivityFlow provideNavigator(Activity activity, IdentityConfig identityConfig) {
        // The config's activity flow acts as a factory here: create binds the returned flow to the
        // given activity.
        return identityConfig.getActivityFlow().create(activity);
    }

    public CountryCodeSpinnerAdapter provideViewFactory(LayoutInflater layoutInflater) {
        return new CountryCodeSpinnerAdapter(layoutInflater);
    }

    /**
     * Delegates to the config instead of constructing a parser; provideVerifyMsisdnState reads the
     * same getter directly.
     */
    public MsisdnParser provideViewStore(IdentityConfig identityConfig) {
        return identityConfig.getMsisdnParser();
    }

    /**
     * Wraps the controller and the event bus in a new LoginEventBusImpl on each call.
     */
    public LoginEventBus provideLoginHandler(LoginController loginController, EventBus eventBus) {
        return new LoginEventBusImpl(loginController, eventBus);
    }

    /**
     * The config is read for its login mode and activity flow; in Email mode the parser, form
     * validator and config are not passed on, and in the other modes the login authenticator goes
     * unused.
     */
    public LoginPresenter provideLoginPresenter(MsisdnParser msisdnParser, LoginView loginView, LoginFormValidator loginFormValidator, LoginAuthenticator loginAuthenticator, EventBus eventBus, Analytics analytics, IdentityConfig identityConfig) {
        boolean restartFlow;
        // Email login has its own presenter; every other mode logs in by MSISDN.
        switch (identityConfig.getLoginMode()) {
            default: {
                // instanceof is false for a null flow, so only a RestartActivityFlow instance
                // yields restartFlow true; any other flow, or none, yields false.
                if (identityConfig.getActivityFlow() instanceof RestartActivityFlow) {
                    restartFlow = true;
                    return new MsisdnLoginPresenter(msisdnParser, loginView, loginFormValidator, eventBus, analytics, restartFlow);
                }
                restartFlow = false;
                return new MsisdnLoginPresenter(msisdnParser, loginView, loginFormValidator, eventBus, analytics, restartFlow);
            }
            // This case has no statements, so control leaves the switch and reaches the
            // EmailLoginPresenter return below.
            case Email:
        }
        return new EmailLoginPresenter(loginView, loginAuthenticator, eventBus, analytics);
    }

    public LoginCache provideLoginCache() {
        // A new cache is created on every call; the module keeps none.
        return new LoginCache();
    }

    /**
     * Only the post-authentication operation of the config reaches the presenter.
     */
    public MagicLinkPresenter provideMagicLinkPresenter(LoginView loginView, IdentityConfig identityConfig, EnqueuedMagicLinkStorage enqueuedMagicLinkStorage, EventBus eventBus) {
        return new MagicLinkPresenter(loginView, identityConfig.getPostAuthenticationOperation(), enqueuedMagicLinkStorage, eventBus);
    }

    public MagicLinkHandler provideMagicLinkHandler(EventBus eventBus) {
        return new MagicLinkHandler(eventBus);
    }

    public MagicLinkPresenter2 provideMagicLinkInteractor(EventBus eventBus, LoginInteractor loginInteractor, EnqueuedMagicLinkStorage enqueuedMagicLinkStorage) {
        // Unlike provideMagicLinkPresenter, this takes a LoginInteractor and no view or config.
        return new MagicLinkPresenter2(eventBus, loginInteractor, enqueuedMagicLinkStorage);
    }

    public ProfilePresenter provideProfileRepository(IdentityApi2 identityApi, Authenticator authenticator, IdentityConfig identityConfig) {
        // Takes the same three inputs as provideProfileSaver, with the config reduced to its
        // refresh token delegate.
        return new ProfilePresenter(identityApi, authenticator, identityConfig.getRefreshTokenDelegate());
    }

    public IdentityStateMachine provideStateMachine(ProfileModel profileModel, IdentityConfig identityConfig) {
        // Only the post-logout operation is taken from the config; the ProfileModel is passed in
        // as given.
        return new IdentityStateMachine(profileModel, identityConfig.getPostLogoutOperation());
    }

    /**
     * The refresh delegate, post-logout operation and MSISDN parser all come from one IdentityConfig. They
     * match what ProfileModel and IdentityStateMachine receive whenever the same config instance
     * is injected.
     */
    public VerifyMsisdnPresenter provideVerifyMsisdnState(IdentityApi2 identityApi, Authenticator authenticator, IdentityConfig identityConfig, ProfilePresenter profilePresenter, ProfileRepository profileUpdateRepository) {
        return new VerifyMsisdnPresenter(identityApi, authenticator, identityConfig.getRefreshTokenDelegate(), identityConfig.getPostLogoutOperation(), identityConfig.getMsisdnParser(), profilePresenter, profileUpdateRepository);
    }

    public IdentityRouter provideRestartCallback(final Activity activity) {
        // The anonymous router captures the activity, so restart() uses the activity injected when
        // this method ran.
        return new IdentityRouter(){

            @Override
            public void restart() {
                // Looks up the launch intent of this app's own package, the intent the launcher
                // would use to start it.
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                // NEW_TASK with CLEAR_TASK clears the activities of the existing task and starts
                // the launch activity as the root of a fresh task, which is what turns this into a
                // restart.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        };
    }

    public AuthStorage provideUserManager(IdentityConfig identityConfig) {
        // Hands back the config's post-authentication intent interceptor as the AuthStorage
        // binding; nothing new is created.
        return identityConfig.getPostAuthenticationIntentInterceptor();
    }

    public ProfileModel provideProfileSaver(IdentityApi2 identityApi, Authenticator authenticator, IdentityConfig identityConfig) {
        // Built exactly like ProfilePresenter in provideProfileRepository, from the API, the
        // authenticator and the config's refresh token delegate.
        return new ProfileModel(identityApi, authenticator, identityConfig.getRefreshTokenDelegate());
    }
}
