/*
 * Builds the identity components' dependencies from the Application: the config got by casting it,
 * an authenticator, and one Retrofit identity API with the config's OkHttp client, Gson conversion
 * and RxJava call adapters. The API, login interactor, form validator and profile cache are made
 * once per provider, and most other accessors build a new object from them on each call. Every
 * event user gets EventBus.getDefault(), which is how ProfileEditor's events reach presenters
 * registered through eventBus(). create() makes a new provider each time, so these fields are not
 * shared between two create() calls.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Application;
import android.content.Context;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.api.ApiBaseUrlProvider;
import no.dravanor.loyaltyapp.components.identity.api.ApiServiceHolder;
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
import no.dravanor.loyaltyapp.components.identity.profile.ProfileConsentsUpdater;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;
import no.dravanor.loyaltyapp.components.identity.profile.data.ProfileCache;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileRepository;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileValidator;
import no.dravanor.loyaltyapp.components.identity.profile.manager.ProfileManager;
import no.dravanor.loyaltyapp.components.identity.storage.ConsentRepository;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The identity components' dependencies, made from the app: its IdentityConfig (the Application
 * must be an IdentityComponent), the default EventBus, the stored session and the identity
 * backend at the config's base URL and loyalty club.
 */
public final class AppComponentProvider implements IdentityDependencies {
    private final Application application;
    private final IdentityConfig identityConfig;
    private final Authenticator authenticator;
    private final IdentityApi2 identityApi;
    private final LoginInteractor loginInteractor;
    private final LoginFormValidator loginFormValidator;
    /**
     * One cache for this provider's lifetime; profileCache() always returns this same instance.
     */
    private final ProfileCache profileCache = new ProfileCache();

    private AppComponentProvider(Application application) {
        this.application = application;
        // The cast throws ClassCastException if the Application does not implement
        // identity.IdentityComponent, which is a different type from factories.IdentityComponent.
        identityConfig = ((IdentityComponent) application).getIdentityComponent();
        authenticator = Authenticator.getInstance(application, identityConfig.getMsisdnParser());
        // The base URL comes from ApiBaseUrlProvider combining the config's base URL with its
        // loyalty club.
        identityApi = new Retrofit.Builder()
                .baseUrl(new ApiBaseUrlProvider(identityConfig.getApiBaseUrl(), identityConfig.getApiLoyaltyClub()).toUrl())
                .client(identityConfig.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IdentityApi2.class);
        // One object serves as loginController, loginView and loginInteractor, so these three
        // share state.
        loginInteractor = new LoginInteractor(identityApi, EventBus.getDefault(), authenticator);
        // The same validator also serves as loginAuthenticator.
        loginFormValidator = new LoginFormValidator(application.getResources());
    }

    public static IdentityDependencies create(Application application) {
        return new AppComponentProvider(application);
    }

    @Override
    public IdentityConfig identityConfig() {
        return identityConfig;
    }

    @Override
    public Context context() {
        return application;
    }

    @Override
    public EventBus eventBus() {
        // The same default bus that LoginInteractor and ProfileEditor are built with, so their
        // events reach subscribers registered here.
        return EventBus.getDefault();
    }

    @Override
    public Analytics analytics() {
        return identityConfig.getAnalytics();
    }

    @Override
    public Authenticator authenticator() {
        return authenticator;
    }

    @Override
    public LoginController loginController() {
        return loginInteractor;
    }

    @Override
    public LoginView loginView() {
        return loginInteractor;
    }

    @Override
    public LoginFormValidator loginFormValidator() {
        return loginFormValidator;
    }

    @Override
    public LoginAuthenticator loginAuthenticator() {
        return loginFormValidator;
    }

    @Override
    public LoginInteractor loginInteractor() {
        return loginInteractor;
    }

    @Override
    public EnqueuedMagicLinkStorage enqueuedMagicLinkStorage() {
        // A new storage object on every call, built on the Application context.
        return new EnqueuedMagicLinkStorage(application);
    }

    @Override
    public IdentityApi2 identityApi() {
        return identityApi;
    }

    @Override
    public ProfileRepository profileRepository() {
        return new ProfileRepository(identityApi, authenticator);
    }

    @Override
    public ProfileEditor profileEditor() {
        // A new editor on every call, with its own ConsentRepository and ProfileConsentsUpdater;
        // its outcome events go to the default bus.
        return new ProfileEditor(EventBus.getDefault(), new ConsentRepository(identityApi, authenticator), new ProfileConsentsUpdater(application));
    }

    @Override
    public ProfileValidator profileValidator() {
        return new ProfileValidator(identityApi, authenticator, identityConfig.getRefreshTokenDelegate());
    }

    @Override
    public EditorStore editorStore() {
        // Calls profileValidator() and profileRepository(), so each store gets a new validator and
        // repository.
        return new EditorStore(ApiServiceHolder.create(identityConfig), profileValidator(), profileRepository());
    }

    @Override
    public EditorValidator editorValidator() {
        return new EditorValidator(identityConfig);
    }

    /**
     * A property's label: the string identity_property_<name>, else the name.
     */
    @Override
    public AuthInterceptor authInterceptor() {
        // Labels come from string resources instead of a schema.
        return name -> {
            // For the name "email" this looks up the string resource identity_property_email in
            // the app's package; getIdentifier gives 0 when no such resource exists.
            int label = application.getResources().getIdentifier("identity_property_" + name, "string", application.getPackageName());
            // With no resource, the raw property name, such as "email", is returned as the label.
            return label != 0 ? application.getString(label) : name;
        };
    }

    @Override
    public ProfileCache profileCache() {
        return profileCache;
    }

    @Override
    public ProfileManager profileManager() {
        // A new manager each call, over a new repository and the default bus.
        return new ProfileManager(profileRepository(), EventBus.getDefault());
    }

    @Override
    public ProfileUpdateChecker profileUpdateChecker() {
        return new ProfileUpdateChecker(identityConfig, application, authenticator);
    }
}
