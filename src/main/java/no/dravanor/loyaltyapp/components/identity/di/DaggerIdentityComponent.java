/*
 * Assembles the identity feature's object graph: a Builder collects an ActivityModule and an
 * IdentityDependencies, and fills in defaults for the identity and dialog modules. The constructor
 * then wires Provider and MembersInjector objects in a chain, so each one receives the providers
 * it draws on. Outside values such as the config, context, event bus, API and authenticator are
 * read through small Factory wrappers. Each wrapper asks IdentityDependencies again on every get()
 * and rejects null. The inject methods fill fields of the login, magic-link and
 * MSISDN-verification screens, and the accessor methods return presenters, the magic-link handler
 * and the identity state machine by calling get() on the matching provider. Nothing is resolved
 * while the graph is being wired; values are only produced when an inject or accessor method runs.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.AuthStorage;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityActivityFlow;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityRouter;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityIdentityFactory;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule2;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityProvider;
import no.dravanor.loyaltyapp.components.identity.factories.DialogModule;
import no.dravanor.loyaltyapp.components.identity.factories.DialogPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityDetailsFactory;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityLayoutFactory;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityModule;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityScreenFactory;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityStateMachineFactory;
import no.dravanor.loyaltyapp.components.identity.factories.LayoutInflaterProvider;
import no.dravanor.loyaltyapp.components.identity.factories.LoginPresenterFactory2;
import no.dravanor.loyaltyapp.components.identity.factories.LoginPresenterProvider;
import no.dravanor.loyaltyapp.components.identity.factories.LoginRouterFactory;
import no.dravanor.loyaltyapp.components.identity.factories.MagicLinkHandlerProvider;
import no.dravanor.loyaltyapp.components.identity.factories.MagicLinkPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.factories.MagicLinkPresenterProvider;
import no.dravanor.loyaltyapp.components.identity.factories.ProfileModelFactory;
import no.dravanor.loyaltyapp.components.identity.factories.ProfilePresenterFactory;
import no.dravanor.loyaltyapp.components.identity.factories.RestartCallbackProvider;
import no.dravanor.loyaltyapp.components.identity.factories.VerifyMsisdnStateFactory;
import no.dravanor.loyaltyapp.components.identity.factories.ViewFactory;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.LoginCache;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.events.LoginController;
import no.dravanor.loyaltyapp.components.identity.login.events.LoginEventBus;
import no.dravanor.loyaltyapp.components.identity.login.controller.LoginPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.login.controller.LoginRouterHolder;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginFormValidator;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginView;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.magicLink.FirstMagicLinkFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.FirstMagicLinkFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkHandler;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkMembersInjector;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPresenter2;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkRequestHandler;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkRouterFactory;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileModel;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfilePresenter;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileRepository;
import no.dravanor.loyaltyapp.components.identity.states.IdentityStateMachine;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkRouter;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenterFactory;
import org.greenrobot.eventbus.EventBus;

/**
 * One field per provider or injector. All of them are assigned once in initialize and only read
 * afterwards by the inject and accessor methods.
 */
public final class DaggerIdentityComponent implements IdentityComponent2 {
  private Provider<LoginCache> loginCacheProvider;

  /**
   * Comes from the activity module; it feeds the identity router and the identity activity flow.
   */
  private Provider<Activity> activityProvider;

  private Provider<IdentityRouter> identityRouterProvider;

  private Provider<IdentityConfig> identityConfigProvider;

  private Provider<IdentityActivityFlow> identityActivityFlowProvider;

  private Provider<Context> contextProvider;

  private Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private Provider<LayoutInflater> layoutInflaterProvider;

  private Provider<CountryCodeSpinnerAdapter> countryCodeSpinnerAdapterProvider;

  private Provider<AuthStorage> authStorageProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<LoginController> loginControllerProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<LoginEventBus> loginEventBusProvider;

  private MembersInjector<LoginRouterHolder> loginRouterHolderMembersInjector;

  private MembersInjector<FirstMagicLinkFragment> firstMagicLinkFragmentMembersInjector;

  private MembersInjector<MagicLinkRequestHandler> magicLinkRequestHandlerMembersInjector;

  private MembersInjector<LoginWithMagicLinkActivity> loginWithMagicLinkActivityMembersInjector;

  /**
   * The activity module is also exposed under this second type; here it is used only to build the
   * navigation drawer helper.
   */
  private Provider<AppCompatActivity> appCompatActivityProvider;

  private Provider<NavigationDrawerHelper> navigationDrawerHelperProvider;

  private MembersInjector<VerifyMsisdnActivity> verifyMsisdnActivityMembersInjector;

  private MembersInjector<VerifyMsisdnLinkActivity> verifyMsisdnLinkActivityMembersInjector;

  private Provider<MsisdnParser> msisdnParserProvider;

  private Provider<LoginView> loginViewProvider;

  private Provider<LoginFormValidator> loginFormValidatorProvider;

  private Provider<LoginAuthenticator> loginAuthenticatorProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<MagicLinkHandler> magicLinkHandlerProvider;

  private Provider<LoginInteractor> loginInteractorProvider;

  private Provider<EnqueuedMagicLinkStorage> enqueuedMagicLinkStorageProvider;

  private Provider<MagicLinkPresenter2> magicLinkPresenter2Provider;

  private Provider<MagicLinkPresenter> magicLinkPresenterProvider;

  private Provider<IdentityApi2> identityApiProvider;

  private Provider<Authenticator> authenticatorProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<VerifyMsisdnPresenter> verifyMsisdnPresenterProvider;

  private Provider<ProfileModel> profileModelProvider;

  private Provider<IdentityStateMachine> identityStateMachineProvider;

  /**
   * Only reachable through Builder.build, which has already checked the required parts. The assert
   * runs only when the JVM has assertions enabled, so the checks in build are what actually reject
   * a bad builder.
   */
  private DaggerIdentityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts an empty builder. Each build call yields a separate component with its own provider
   * graph.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the value its provider fields hold at that
   * moment, so a provider must be assigned before anything that names it. For example, moving the
   * identityConfigProvider assignment below ActivityIdentityFactory.create would hand null to that
   * factory. The builder's modules are read only here, during construction.
   */
  private void initialize(final Builder builder) {

    // Built from identityModule alone; it is consumed only by the login activity injector.
    this.loginCacheProvider =
        LoginRouterFactory.create(builder.identityModule);

    this.activityProvider =
        ActivityProvider.create(builder.activityModule);

    // Needs activityProvider, which is why the activity provider is assigned first. The same
    // router is shared by the login, magic-link login and both verify-MSISDN injectors.
    this.identityRouterProvider =
        RestartCallbackProvider.create(builder.identityModule, activityProvider);

    // Reads IdentityDependencies.identityConfig() on every get() rather than caching the value. A
    // null return fails at once with a NullPointerException carrying the message below, instead of
    // being injected. Every later wrapper over identityDependencies follows this same pattern.
    this.identityConfigProvider = new Factory<IdentityConfig>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public IdentityConfig get() {
        return Preconditions.checkNotNull(
            dependencies.identityConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Depends on both the activity and the config, so it is placed after both providers.
    this.identityActivityFlowProvider =
        ActivityIdentityFactory.create(
            builder.identityModule,
            activityProvider,
            identityConfigProvider);

    // The context is fetched from dependencies; it feeds both the error message resolver and the
    // layout inflater.
    this.contextProvider = new Factory<Context>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            dependencies.context(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The same resolver provider is passed to the login activity, the login router holder and the
    // magic-link request handler injectors.
    this.errorMessageResolverProvider =
        ViewFactory.create(builder.activityModule, identityConfigProvider, contextProvider);

    this.layoutInflaterProvider =
        LayoutInflaterProvider.create(builder.identityModule, contextProvider);

    // The adapter is built from the inflater, which is built from the context, so contextProvider
    // and layoutInflaterProvider must already be set. It is reused by the verify-MSISDN activity
    // injector.
    this.countryCodeSpinnerAdapterProvider =
        IdentityLayoutFactory.create(builder.identityModule, layoutInflaterProvider);

    // Built from the config. It is shared by the login activity, the magic-link login activity and
    // both verify-MSISDN activity injectors.
    this.authStorageProvider =
        IdentityDetailsFactory.create(builder.identityModule, identityConfigProvider);

    // Takes seven providers as positional arguments, so the list must match the order
    // LoginActivityMembersInjector.create expects.
    this.loginActivityMembersInjector =
        LoginActivityMembersInjector.create(
            loginCacheProvider,
            identityRouterProvider,
            identityActivityFlowProvider,
            identityConfigProvider,
            errorMessageResolverProvider,
            countryCodeSpinnerAdapterProvider,
            authStorageProvider);

    this.loginControllerProvider = new Factory<LoginController>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public LoginController get() {
        return Preconditions.checkNotNull(
            dependencies.loginController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The shared event bus. It is passed to the login event bus, the first magic-link fragment,
    // the login presenter, the magic-link handler and both magic-link presenters.
    this.eventBusProvider = new Factory<EventBus>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            dependencies.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Combines the login controller and the event bus from dependencies with identityModule. Both
    // of those wrappers must be assigned before this point.
    this.loginEventBusProvider =
        LoginPresenterFactory2.create(
            builder.identityModule, loginControllerProvider, eventBusProvider);

    // The login router holder receives the login event bus and the error resolver.
    this.loginRouterHolderMembersInjector =
        LoginPresenterFactory.create(loginEventBusProvider, errorMessageResolverProvider);

    // The fragment only needs the event bus, so its injector takes that single provider.
    this.firstMagicLinkFragmentMembersInjector =
        FirstMagicLinkFragmentMembersInjector.create(eventBusProvider);

    this.magicLinkRequestHandlerMembersInjector =
        MagicLinkMembersInjector.create(errorMessageResolverProvider);

    // The magic-link login activity needs only the router and the auth storage.
    this.loginWithMagicLinkActivityMembersInjector =
        MagicLinkRouterFactory.create(identityRouterProvider, authStorageProvider);

    this.appCompatActivityProvider =
        ActivityModule2.create(builder.activityModule);

    // Uses dialogModule, which build creates by default when it is null, together with the
    // activity and the config.
    this.navigationDrawerHelperProvider =
        DialogPresenterFactory.create(
            builder.dialogModule, appCompatActivityProvider, identityConfigProvider);

    // Four providers, all assigned above. The drawer helper must be set first, which is why
    // appCompatActivityProvider and navigationDrawerHelperProvider come just before this.
    this.verifyMsisdnActivityMembersInjector =
        VerifyMsisdnPresenterFactory.create(
            authStorageProvider,
            identityRouterProvider,
            navigationDrawerHelperProvider,
            countryCodeSpinnerAdapterProvider);

    this.verifyMsisdnLinkActivityMembersInjector =
        VerifyMsisdnLinkRouter.create(identityRouterProvider, authStorageProvider);

    // The parser is derived from the config and is consumed only by the login presenter.
    this.msisdnParserProvider =
        IdentityScreenFactory.create(builder.identityModule, identityConfigProvider);

    this.loginViewProvider = new Factory<LoginView>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public LoginView get() {
        return Preconditions.checkNotNull(
            dependencies.loginView(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.loginFormValidatorProvider = new Factory<LoginFormValidator>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public LoginFormValidator get() {
        return Preconditions.checkNotNull(
            dependencies.loginFormValidator(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.loginAuthenticatorProvider = new Factory<LoginAuthenticator>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public LoginAuthenticator get() {
        return Preconditions.checkNotNull(
            dependencies.loginAuthenticator(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.analyticsProvider = new Factory<Analytics>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public Analytics get() {
        return Preconditions.checkNotNull(
            dependencies.analytics(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Draws together eight providers, among them the parser and five dependency wrappers that must
    // all be assigned beforehand. Because loginPresenter() calls get() on every call, whether
    // callers share one presenter depends on LoginPresenterProvider and not on this component.
    this.loginPresenterProvider =
        LoginPresenterProvider.create(
            builder.identityModule,
            msisdnParserProvider,
            loginViewProvider,
            loginFormValidatorProvider,
            loginAuthenticatorProvider,
            eventBusProvider,
            analyticsProvider,
            identityConfigProvider);

    this.magicLinkHandlerProvider =
        MagicLinkHandlerProvider.create(builder.identityModule, eventBusProvider);

    this.loginInteractorProvider = new Factory<LoginInteractor>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public LoginInteractor get() {
        return Preconditions.checkNotNull(
            dependencies.loginInteractor(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.enqueuedMagicLinkStorageProvider = new Factory<EnqueuedMagicLinkStorage>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public EnqueuedMagicLinkStorage get() {
        return Preconditions.checkNotNull(
            dependencies.enqueuedMagicLinkStorage(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The first of two magic-link presenters. This one uses the login interactor, while the next
    // uses the login view and the config. Both share the event bus and the enqueued storage
    // providers.
    this.magicLinkPresenter2Provider =
        MagicLinkPresenterFactory.create(
            builder.identityModule,
            eventBusProvider,
            loginInteractorProvider,
            enqueuedMagicLinkStorageProvider);

    this.magicLinkPresenterProvider =
        MagicLinkPresenterProvider.create(
            builder.identityModule,
            loginViewProvider,
            identityConfigProvider,
            enqueuedMagicLinkStorageProvider,
            eventBusProvider);

    this.identityApiProvider = new Factory<IdentityApi2>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public IdentityApi2 get() {
        return Preconditions.checkNotNull(
            dependencies.identityApi(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.authenticatorProvider = new Factory<Authenticator>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public Authenticator get() {
        return Preconditions.checkNotNull(
            dependencies.authenticator(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Profile presenter from the API, the authenticator and the config. It is an input to
    // verifyMsisdnPresenterProvider, so it must be assigned before that provider.
    this.profilePresenterProvider =
        ProfilePresenterFactory.create(
            builder.identityModule,
            identityApiProvider,
            authenticatorProvider,
            identityConfigProvider);

    this.profileRepositoryProvider = new Factory<ProfileRepository>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public ProfileRepository get() {
        return Preconditions.checkNotNull(
            dependencies.profileRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The widest dependency set in this graph. It needs the profile presenter and the profile
    // repository on top of the API, the authenticator and the config.
    this.verifyMsisdnPresenterProvider =
        VerifyMsisdnStateFactory.create(
            builder.identityModule,
            identityApiProvider,
            authenticatorProvider,
            identityConfigProvider,
            profilePresenterProvider,
            profileRepositoryProvider);

    // The profile model uses the same three inputs as the profile presenter; its only consumer is
    // the state machine.
    this.profileModelProvider =
        ProfileModelFactory.create(
            builder.identityModule,
            identityApiProvider,
            authenticatorProvider,
            identityConfigProvider);

    // Assigned last because it needs profileModelProvider. Nothing else in this component depends
    // on it, so it is reached only through identityStateMachine().
    this.identityStateMachineProvider =
        IdentityStateMachineFactory.create(
            builder.identityModule, profileModelProvider, identityConfigProvider);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Each inject method hands the instance to the injector built in initialize. Because the
    // component exists only after initialize has finished, these injectors are never null when
    // called.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(LoginRouterHolder loginRouterFragment) {
    loginRouterHolderMembersInjector.injectMembers(loginRouterFragment);
  }

  @Override
  public void inject(LoginWithMagicLinkActivity loginWithMagicLinkActivity) {
    loginWithMagicLinkActivityMembersInjector.injectMembers(loginWithMagicLinkActivity);
  }

  @Override
  public void inject(MagicLinkActivity magicLinkActivity) {
    // The no-op injector leaves the activity untouched, so no fields of MagicLinkActivity are set
    // by this component.
    MembersInjectors.<MagicLinkActivity>noOp().injectMembers(magicLinkActivity);
  }

  @Override
  public void inject(FirstMagicLinkFragment firstMagicLinkFragment) {
    firstMagicLinkFragmentMembersInjector.injectMembers(firstMagicLinkFragment);
  }

  @Override
  public void inject(MagicLinkRequestHandler magicLinkRequestHandler) {
    magicLinkRequestHandlerMembersInjector.injectMembers(magicLinkRequestHandler);
  }

  @Override
  public void inject(VerifyMsisdnLinkActivity verifyMsisdnLinkActivity) {
    verifyMsisdnLinkActivityMembersInjector.injectMembers(verifyMsisdnLinkActivity);
  }

  @Override
  public void inject(VerifyMsisdnActivity verifyMsisdnActivity) {
    verifyMsisdnActivityMembersInjector.injectMembers(verifyMsisdnActivity);
  }

  @Override
  public LoginPresenter loginPresenter() {
    // Each accessor calls get() anew. Whether repeated calls return the same object is decided by
    // the provider, not by this component.
    return loginPresenterProvider.get();
  }

  @Override
  public MagicLinkHandler magicLinkHandler() {
    return magicLinkHandlerProvider.get();
  }

  @Override
  public MagicLinkPresenter2 magicLinkPresenter2() {
    return magicLinkPresenter2Provider.get();
  }

  @Override
  public MagicLinkPresenter magicLinkPresenter() {
    return magicLinkPresenterProvider.get();
  }

  @Override
  public VerifyMsisdnPresenter verifyMsisdnPresenter() {
    return verifyMsisdnPresenterProvider.get();
  }

  @Override
  public IdentityStateMachine identityStateMachine() {
    return identityStateMachineProvider.get();
  }

  /**
   * Collects the modules and dependencies, and build validates them. ActivityModule and
   * IdentityDependencies are required; the other two modules are created when missing.
   */
  public static final class Builder {
    private DialogModule dialogModule;

    private ActivityModule activityModule;

    private IdentityModule identityModule;

    private IdentityDependencies identityDependencies;

    private Builder() {}

    public Builder identityDependencies(IdentityDependencies identityDependencies) {
      // A null argument throws NullPointerException here, at the setter, rather than later in
      // build.
      this.identityDependencies = Preconditions.checkNotNull(identityDependencies);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Checks run in a fixed order: identityModule is defaulted, activityModule is required,
     * dialogModule is defaulted, then identityDependencies is required. If neither required part
     * was set, the exception names ActivityModule because that check comes first.
     */
    public IdentityComponent2 build() {
      if (identityModule == null) {
        this.identityModule = new IdentityModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dialogModule == null) {
        this.dialogModule = new DialogModule();
      }
      if (identityDependencies == null) {
        throw new IllegalStateException(IdentityDependencies.class.getCanonicalName() + " must be set");
      }
      // The builder is passed to the constructor, which reads its fields only once, inside
      // initialize.
      return new DaggerIdentityComponent(this);
    }
  }
}
