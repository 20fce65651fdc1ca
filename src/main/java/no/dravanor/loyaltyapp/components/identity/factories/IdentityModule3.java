/*
 * Creates the networking and session pieces of the identity feature from an IdentityConfig. The
 * HTTP client, URL and Gson meet in provideIdentityApi to produce the Retrofit-backed IdentityApi2
 * that most login and profile objects are built on. The module's own context serves Authenticator,
 * the login helper and the form validators, while some methods use a Context argument instead.
 * Many methods accept collaborators they do not pass to what they build, so the constructor calls
 * are the true dependency list.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.content.Context;

import com.google.gson.Gson;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityTracker;
import no.dravanor.loyaltyapp.components.identity.api.ApiBaseUrlProvider;
import no.dravanor.loyaltyapp.components.identity.api.ApiServiceHolder;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.events.LoginController;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginFormValidator;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginView;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParserImpl;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileConsentsUpdater;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileValidator;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationFlow;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationInput;
import no.dravanor.loyaltyapp.components.identity.storage.ConsentRepository;
import no.dravanor.loyaltyapp.components.identity.util.IdentityHelper;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The identity backend, the session and the login and registration objects, made as
 * di/AppComponentProvider makes them; the application context gives the session's storage and
 * the login texts. Each call builds a new object.
 */
public class IdentityModule3 {
    /**
     * Captured at construction. provideNetworkClient and provideProfileUpdateChecker use their own
     * Context parameter rather than this one.
     */
    private final Context context;

    public IdentityModule3(Context context) {
        this.context = context;
    }

    public Gson provideGson() {
        // A Gson with default settings. It becomes the JSON converter in provideIdentityApi.
        return new Gson();
    }

    public EventBus provideEventBus() {
        // The process-wide default bus, so every object given it shares one bus. This is how
        // events from EditorControllerImpl reach IdentityEditorPresenter.
        return EventBus.getDefault();
    }

    public String provideEndpointUrl(IdentityConfig config) {
        // ApiBaseUrlProvider composes the base URL from the config's API base URL and loyalty
        // club.
        return new ApiBaseUrlProvider(config.getApiBaseUrl(), config.getApiLoyaltyClub()).toUrl();
    }

    public String provideIdentityToken(IdentityConfig config) {
        // Read straight from the config on every call.
        return config.getApiClientAuthorization();
    }

    public NetworkClient provideNetworkClient(Context context) {
        return new NetworkClient(context);
    }

    public Analytics provideAppSettings(IdentityConfig config) {
        return config.getAnalytics();
    }

    public EnqueuedMagicLinkStorage provideMagicLink(Context context) {
        return new EnqueuedMagicLinkStorage(context);
    }

    public RefreshTokenDelegate provideRefreshTokenDelegate(IdentityConfig config) {
        return config.getRefreshTokenDelegate();
    }

    public Authenticator provideLoginRepository(IdentityConfig config) {
        // The Authenticator comes from getInstance with the module's context and the config's
        // MSISDN parser.
        return Authenticator.getInstance(context, config.getMsisdnParser());
    }

    public IdentityTracker provideIdentityTracker(IdentityConfig config) {
        return config.getPostAuthenticationOperation();
    }

    public IdentityApi2 provideIdentityApi(OkHttpClient client, String url, Gson gson, IdentityConfig config) {
        // Retrofit rejects a base URL whose path does not end in a slash, so the URL given here
        // must end in one. The RxJava adapter lets IdentityApi2 methods return Observables, and
        // Gson handles the JSON bodies.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IdentityApi2.class);
    }

    public IdentityApi2 provideIdentityService(NetworkClient networkClient, IdentityApi2 identityApi, IdentityConfig config) {
        // Returns the given IdentityApi2 unchanged; the network client and config are not applied.
        return identityApi;
    }

    public ApiServiceHolder provideApiServiceHolder(NetworkClient networkClient, SchemaTranslatorApi translatorApi, IdentityConfig config) {
        // Built from the schema translator API and the config only.
        return new ApiServiceHolder(translatorApi, config);
    }

    public LoginController provideLoginController(IdentityApi2 identityApi, EventBus eventBus, Authenticator authenticator) {
        // A LoginInteractor serves as the LoginController, built with the bus and the given
        // authenticator.
        return new LoginInteractor(identityApi, eventBus, authenticator);
    }

    public LoginInteractor provideLoginHelper(IdentityApi2 identityApi, EventBus eventBus) {
        // Unlike provideLoginRepository, this Authenticator is requested with MsisdnParserImpl's
        // default parser instead of the config's parser.
        return new LoginInteractor(identityApi, eventBus, Authenticator.getInstance(context, MsisdnParserImpl.getDefault()));
    }

    public LoginFormValidator provideLoginFlow(IdentityApi2 identityApi, EventBus eventBus, Analytics analytics, RegistrationFlow registrationFlow) {
        // Only the context's resources are used to build the validator.
        return new LoginFormValidator(context.getResources());
    }

    public LoginAuthenticator provideRegistrationLogin(IdentityApi2 identityApi, EventBus eventBus, Analytics analytics,
                                                       RegistrationFlow registrationFlow, IdentityConfig config) {
        // The same kind of object that provideLoginFlow returns, here typed as a
        // LoginAuthenticator.
        return new LoginFormValidator(context.getResources());
    }

    public LoginView provideLoginPresenter(IdentityApi2 identityApi, Authenticator authenticator, EventBus eventBus, ApiServiceHolder schemas,
                                           ConsentRepository consentRepository, AuthInterceptor labels, EditorStore store,
                                           IdentityTracker tracker, IdentityConfig config) {
        // A LoginInteractor also serves as the LoginView, built from the API, the bus and the
        // authenticator.
        return new LoginInteractor(identityApi, eventBus, authenticator);
    }

    public ProfileValidator provideProfile(IdentityApi2 identityApi, Authenticator authenticator, EventBus eventBus,
                                           RefreshTokenDelegate refreshTokenDelegate) {
        // Built from the API, the authenticator and the token refresh delegate.
        return new ProfileValidator(identityApi, authenticator, refreshTokenDelegate);
    }

    public ProfileUpdateChecker provideProfileUpdateChecker(IdentityConfig config, Context context, Authenticator authenticator) {
        return new ProfileUpdateChecker(config, context, authenticator);
    }

    public RegistrationInput provideRegistrationInput(IdentityApi2 identityApi, EventBus eventBus, Authenticator authenticator, LoginView loginView,
                                                      LoginInteractor loginInteractor, IdentityConfig config, ProfileConsentsUpdater consentsUpdater) {
        // Only the login view and the consents updater reach the registration input.
        return new RegistrationInput(loginView, consentsUpdater);
    }

    public RegistrationFlow provideRegistrationFlow(ApiServiceHolder schemas, IdentityApi2 identityApi, AuthInterceptor labels,
                                                    ConsentRepository consentRepository, EditorStore store, IdentityHelper helper,
                                                    ConsentRepository consentsRepository) {
        // Built from the schema holder and the identity API.
        return new RegistrationFlow(schemas, identityApi);
    }

    public ProfileEditor provideProfileEditor(IdentityApi2 identityApi, ApiServiceHolder schemas, Authenticator authenticator, EventBus eventBus,
                                              ConsentRepository consentRepository, EditorStore store, AuthInterceptor labels,
                                              RefreshTokenDelegate refreshTokenDelegate, ConsentRepository consentsRepository,
                                              ProfileConsentsUpdater consentsUpdater) {
        // Built from the bus, the consent repository and the consents updater.
        return new ProfileEditor(eventBus, consentRepository, consentsUpdater);
    }
}
