/*
 * Lists everything the identity components take from the app, one accessor each.
 * AppComponentProvider implements it, and screens such as ConsentsActivity pass these accessors on
 * as method references, so each object is built only when it is asked for. In that implementation
 * some accessors return one kept instance and others build a new object on each call.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.editor.EditorValidator;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.events.LoginController;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginFormValidator;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginView;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;
import no.dravanor.loyaltyapp.components.identity.profile.data.ProfileCache;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileRepository;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileValidator;
import no.dravanor.loyaltyapp.components.identity.profile.manager.ProfileManager;
import org.greenrobot.eventbus.EventBus;

/**
 * What the identity components take from the app (AppComponentProvider).
 */
public interface IdentityDependencies {

    IdentityConfig identityConfig();

    Context context();

    /**
     * In AppComponentProvider this is the same default bus that ProfileEditor posts to, so
     * subscribers registered here hear save outcomes.
     */
    EventBus eventBus();

    Analytics analytics();

    /**
     * The session source: a null session means nobody is logged in.
     */
    Authenticator authenticator();

    /**
     * In AppComponentProvider, loginController, loginView and loginInteractor return one object.
     */
    LoginController loginController();

    LoginView loginView();

    LoginFormValidator loginFormValidator();

    LoginAuthenticator loginAuthenticator();

    LoginInteractor loginInteractor();

    EnqueuedMagicLinkStorage enqueuedMagicLinkStorage();

    IdentityApi2 identityApi();

    ProfileRepository profileRepository();

    /**
     * Reports its outcome as ConsentsSavedEvent or ErrorEvent on the bus, not by a return value.
     */
    ProfileEditor profileEditor();

    ProfileValidator profileValidator();

    EditorStore editorStore();

    EditorValidator editorValidator();

    /**
     * Maps a property name to its shown label, falling back to the name.
     */
    AuthInterceptor authInterceptor();

    /**
     * The one accessor in AppComponentProvider that keeps an instance across calls.
     */
    ProfileCache profileCache();

    ProfileManager profileManager();

    ProfileUpdateChecker profileUpdateChecker();
}
