/*
 * Builds an object graph for the identity and profile screens. A Builder gathers the modules and
 * an IdentityDependencies source, build() checks the required pieces and fills in defaults, and
 * the constructor runs initialize() once to create every provider and members injector. Each
 * provider either forwards to an IdentityDependencies method with a null check, or comes from a
 * module factory that is handed providers created earlier, so initialize() must assign them in
 * dependency order. The inject methods pass a screen to its prepared members injector, and the
 * accessors return objects by calling get() on a provider; two of those providers cache their
 * first object.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;
import android.content.Context;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.ConsentsAcceptancePresenter;
import no.dravanor.loyaltyapp.components.identity.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityFacade;
import no.dravanor.loyaltyapp.components.identity.IdentityPicker;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityProvider;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule2;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.factories.ViewFactory;
import no.dravanor.loyaltyapp.components.identity.factories.DialogModule;
import no.dravanor.loyaltyapp.components.identity.factories.DialogPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityModule2;
import no.dravanor.loyaltyapp.components.identity.factories.DynamicProfileControllerFactory;
import no.dravanor.loyaltyapp.components.identity.factories.DynamicProfileManagerFactory;
import no.dravanor.loyaltyapp.components.identity.di.module.IdentityModule_EditorControllerFactory;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityEditorPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.factories.ForcedProfileUpdatePresenterFactory;
import no.dravanor.loyaltyapp.components.identity.factories.ProfileFragmentFactory;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityInfoFactory;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityPickerFactory;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityProfileFactory;
import no.dravanor.loyaltyapp.components.identity.di.module.IdentityModule_ProfileFormConfigFactory;
import no.dravanor.loyaltyapp.components.identity.di.module.IdentityModule_ProfilePresenterFactory;
import no.dravanor.loyaltyapp.components.identity.di.module.IdentityModule_ProfileScreenFactory;
import no.dravanor.loyaltyapp.components.identity.di.module.IdentityModule_RegistrationControllerFactory;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityServiceFactory;
import no.dravanor.loyaltyapp.components.identity.factories.UiModule;
import no.dravanor.loyaltyapp.components.identity.factories.LoginStringsFactory;
import no.dravanor.loyaltyapp.components.identity.factories.UiStateFactory;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileController;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.editor.EditorActivity;
import no.dravanor.loyaltyapp.components.identity.editor.EditorActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.editor.EditorController;
import no.dravanor.loyaltyapp.components.identity.editor.EditorFragment;
import no.dravanor.loyaltyapp.components.identity.editor.EditorFragment_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.editor.EditorValidator;
import no.dravanor.loyaltyapp.components.identity.editor.IdentityEditorPresenter;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.FirstPageFragment;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.FirstPageFragmentInjector;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ForcedProfileUpdatePresenter;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateActivity;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdatePageFragment;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdatePageFragmentInjector;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileData;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFormConfig;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragment;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragment_MembersInjector;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentNavigator;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileScreen;
import no.dravanor.loyaltyapp.components.identity.profile.data.ProfileCache;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.profile.manager.ProfileManager;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileValidator;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestsFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.profile.interests.RequiredInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.interests.RequiredInterestsFragmentMembersInjector;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationController;
import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;
import org.greenrobot.eventbus.EventBus;

/**
 * Wires the identity screens' injected members, and the objects those screens need, from four
 * modules and one IdentityDependencies instance. Instances come only from builder().build(), since
 * the constructor is private. Callers also take the result as InterestsComponent.
 */
public final class IdentityComponent implements InterestsComponent {
    /**
     * Every provider and injector field is assigned once, in initialize(), and only read after
     * that by the inject and accessor methods, so the graph is fixed for the life of the
     * component.
     */
    private Provider<IdentityConfig> identityConfigProvider;
    private Provider<ProfilePresenter> profilePresenterProvider;
    private Provider<ProfileManager> profileManagerProvider;
    private Provider<Analytics> analyticsProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<Authenticator> authenticatorProvider;
    private Provider<ProfileEditor> profileEditorProvider;
    private Provider<ProfileValidator> profileValidatorProvider;
    /**
     * This is one of three EditorStore providers, with editorStoreProvider and
     * profileStoreProvider; each wraps dependencies.editorStore() on its own, so all three yield
     * what that method returns at each call and differ in which factories receive them.
     */
    private Provider<EditorStore> profileGatewayProvider;
    private Provider<ProfileData> profileDataProvider;
    private Provider<ValidationErrorMapper> validationErrorMapperProvider;
    private Provider<ProfileCache> profileCacheProvider;
    private Provider<IdentityPicker> identityPickerProvider;
    private Provider<IdentityFacade> identityFacadeProvider;
    private Provider<DynamicProfileController> dynamicProfileControllerProvider;
    private Provider<DynamicProfileManager> dynamicProfileManagerProvider;
    private Provider<RegistrationController> registrationControllerProvider;
    private Provider<EditorController> editorControllerProvider;
    private Provider<EditorValidator> editorValidatorProvider;
    private Provider<IdentityEditorPresenter> editorPresenterProvider;
    private Provider<EditorStore> editorStoreProvider;
    private Provider<ForcedProfileUpdatePresenter> forcedProfileUpdatePresenterProvider;
    private Provider<ProfileFormConfig> profileFormConfigProvider;
    private Provider<EditorStore> profileStoreProvider;
    private Provider<ProfileUpdateChecker> profileUpdateCheckerProvider;
    private Provider<AuthenticationNavigator> authenticationNavigatorProvider;
    private Provider<NavigationDrawerHelper> drawerHelperProvider;
    /**
     * This is the support-library AppCompatActivity from the ActivityModule, kept apart from the
     * plain Activity held in activityProvider.
     */
    private Provider<android.support.v7.app.AppCompatActivity> appCompatActivityProvider;
    private Provider<Context> contextProvider;
    private Provider<AuthInterceptor> authInterceptorProvider;
    private Provider<ProfileFragmentNavigator> fragmentNavigatorProvider;
    private Provider<Activity> activityProvider;
    private Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private Provider<ConsentsAcceptancePresenter> consentsAcceptancePresenterProvider;
    private Provider<ConsentsPresenter> consentsPresenterProvider;
    private Provider<ProfileScreen> profileScreenProvider;
    /**
     * Members injectors are built once and reused for every inject(...) call; each holds the
     * providers it was created with and reads from them when a screen is injected.
     */
    private MembersInjector<EditorFragment> editorFragmentInjector;
    private MembersInjector<EditorActivity> editorActivityInjector;
    private MembersInjector<FirstPageFragment> firstPageFragmentInjector;
    private MembersInjector<ProfileUpdatePageFragment> profileUpdatePageFragmentInjector;
    private MembersInjector<ProfileActivity> profileActivityInjector;
    private MembersInjector<InterestsFragment> interestsFragmentInjector;
    private MembersInjector<RequiredInterestsFragment> requiredInterestsFragmentInjector;
    private MembersInjector<ProfileFragment> profileFragmentInjector;

    /**
     * Private, so a component can only be made by Builder.build(), which has already checked the
     * required inputs.
     */
    private IdentityComponent(Builder builder) {
        // Checked only when the JVM runs with assertions enabled; build() passes itself, so the
        // builder is never null here.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Both activityModule(...) and appComponentProvider(...) must be called before build(), or build()
     * throws IllegalStateException.
     */
    public static Builder builder() {
        Builder builder = new Builder();
        return builder;
    }

    /**
     * Runs once, from the constructor. Every create(...) call receives provider references, so a
     * provider must be assigned before any line that passes it; moving a create call above the
     * line that sets one of its inputs would hand it a field that is still null. Modules and
     * dependencies are read from the builder here and are not kept as component fields.
     */
    private void initialize(final Builder builder) {

        // Providers backed by the component dependencies
        this.identityConfigProvider = new Factory<IdentityConfig>() {
            // Each anonymous Factory copies builder.dependencies into its own final field, so
            // calling appComponentProvider(...) again on the builder later does not change a built
            // component; build() has already rejected a null value.
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public IdentityConfig get() {
                // Calls identityConfig() on every get() with no caching; a null result throws
                // NullPointerException with this message instead of letting null into the graph.
                // Every dependency-backed Factory below follows the same pattern.
                return Preconditions.checkNotNull(dependencies.identityConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Needs identityConfigProvider, set just above; the config provider also feeds most of the
        // factories that follow.
        this.authenticationNavigatorProvider = ActivityPresenterFactory.create(builder.activityModule, identityConfigProvider);

        // Used only to build the navigation drawer helper on the next line.
        this.appCompatActivityProvider = ActivityModule2.create(builder.activityModule);
        this.drawerHelperProvider = DialogPresenterFactory.create(builder.dialogModule, appCompatActivityProvider, identityConfigProvider);
        // The plain Activity from the same module feeds both the profile fragment navigator and
        // the identity picker.
        this.activityProvider = ActivityProvider.create(builder.activityModule);
        this.fragmentNavigatorProvider = ProfileFragmentFactory.create(builder.identityModule, activityProvider);
        this.contextProvider = new Factory<Context>() {
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The error message resolver comes from the activity module with the config and the
        // Context; it is passed to seven of the eight members injectors, all except the first page
        // fragment's.
        this.errorMessageResolverProvider = ViewFactory.create(builder.activityModule, identityConfigProvider, contextProvider);
        // All four providers ProfileActivity receives depend on the activity module, directly or
        // through the activity it supplies, so a component serves the activity its module was
        // built for.
        this.profileActivityInjector = ProfileActivityMembersInjector.create(authenticationNavigatorProvider, drawerHelperProvider, fragmentNavigatorProvider, errorMessageResolverProvider);

        // Both consent presenters come from the UI module: the acceptance presenter is built with
        // the Context, the other with the config, and both also go to the profile update page
        // injector.
        this.consentsAcceptancePresenterProvider = LoginStringsFactory.create(builder.uiModule, contextProvider);
        this.consentsPresenterProvider = UiStateFactory.create(builder.uiModule, identityConfigProvider);
        this.profileFragmentInjector = ProfileFragment_MembersInjector.create(consentsAcceptancePresenterProvider, consentsPresenterProvider, errorMessageResolverProvider, identityConfigProvider);

        // The auth interceptor from dependencies goes to the interests, editor and required
        // interests screens, the dynamic profile controller and the forced profile update
        // presenter.
        this.authInterceptorProvider = new Factory<AuthInterceptor>() {
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public AuthInterceptor get() {
                return Preconditions.checkNotNull(dependencies.authInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.interestsFragmentInjector = InterestsFragmentMembersInjector.create(errorMessageResolverProvider, authInterceptorProvider);
        this.editorFragmentInjector = EditorFragment_MembersInjector.create(authInterceptorProvider, errorMessageResolverProvider);
        // The event bus is fetched from dependencies on each get() and is shared by two injectors
        // and six presenter, controller or screen providers below.
        this.eventBusProvider = new Factory<EventBus>() {
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(dependencies.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The first page fragment is injected with the event bus and nothing else.
        this.firstPageFragmentInjector = FirstPageFragmentInjector.create(eventBusProvider);

        // Dynamic profile chain: the manager needs the picker and the controller, and the
        // controller needs the facade and the auth interceptor, so these four lines must keep this
        // order.
        this.identityPickerProvider = IdentityPickerFactory.create(builder.identityModule, activityProvider);
        // The facade is built from the identity module alone, with no input providers.
        this.identityFacadeProvider = IdentityInfoFactory.create(builder.identityModule);
        this.dynamicProfileControllerProvider = DynamicProfileControllerFactory.create(builder.identityModule, authInterceptorProvider, identityFacadeProvider, identityConfigProvider);
        this.dynamicProfileManagerProvider = DynamicProfileManagerFactory.create(builder.identityModule, identityPickerProvider, dynamicProfileControllerProvider, identityConfigProvider);
        // The profile update page injector takes six providers, including the dynamic profile
        // manager, so it has to follow the chain above.
        this.profileUpdatePageFragmentInjector = ProfileUpdatePageFragmentInjector.create(eventBusProvider, consentsPresenterProvider, consentsAcceptancePresenterProvider, errorMessageResolverProvider, identityConfigProvider, dynamicProfileManagerProvider);

        this.editorActivityInjector = EditorActivity_MembersInjector.create(errorMessageResolverProvider, authInterceptorProvider);
        this.requiredInterestsFragmentInjector = RequiredInterestsFragmentMembersInjector.create(errorMessageResolverProvider, authInterceptorProvider);
        // Form configuration derived from the config; read later by the profile presenter, the
        // profile screen and the editor controller.
        this.profileFormConfigProvider = IdentityModule_ProfileFormConfigFactory.create(builder.identityModule, identityConfigProvider);
        this.analyticsProvider = new Factory<Analytics>() {
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public Analytics get() {
                return Preconditions.checkNotNull(dependencies.analytics(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.authenticatorProvider = new Factory<Authenticator>() {
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public Authenticator get() {
                return Preconditions.checkNotNull(dependencies.authenticator(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.profileEditorProvider = new Factory<ProfileEditor>() {
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public ProfileEditor get() {
                return Preconditions.checkNotNull(dependencies.profileEditor(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.profileValidatorProvider = new Factory<ProfileValidator>() {
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public ProfileValidator get() {
                return Preconditions.checkNotNull(dependencies.profileValidator(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Six of the presenter's seven inputs forward to IdentityDependencies; the form config is
        // the one that comes from a module.
        this.profilePresenterProvider = IdentityModule_ProfilePresenterFactory.create(builder.identityModule, profileFormConfigProvider, eventBusProvider, analyticsProvider, authenticatorProvider, profileEditorProvider, identityConfigProvider, profileValidatorProvider);
        // First of the three EditorStore providers over dependencies.editorStore(); it is handed
        // to the profile screen factory.
        this.profileGatewayProvider = new Factory<EditorStore>() {
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public EditorStore get() {
                return Preconditions.checkNotNull(dependencies.editorStore(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Profile data is built from the config, while the validation error mapper on the next
        // line needs only the module and is shared with the forced profile update presenter.
        this.profileDataProvider = IdentityProfileFactory.create(builder.identityModule, identityConfigProvider);
        this.validationErrorMapperProvider = IdentityServiceFactory.create(builder.identityModule);
        this.profileCacheProvider = new Factory<ProfileCache>() {
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public ProfileCache get() {
                return Preconditions.checkNotNull(dependencies.profileCache(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The profile screen takes eight providers, so it must come after the dynamic profile
        // manager, form config and profile cache providers it receives.
        this.profileScreenProvider = IdentityModule_ProfileScreenFactory.create(builder.identityModule, profileGatewayProvider, profileDataProvider, eventBusProvider, analyticsProvider, validationErrorMapperProvider, dynamicProfileManagerProvider, profileFormConfigProvider, profileCacheProvider);

        this.profileManagerProvider = new Factory<ProfileManager>() {
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public ProfileManager get() {
                return Preconditions.checkNotNull(dependencies.profileManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck makes the first registrationController() call create the controller and
        // every later call on this component return that same instance; the profile manager and
        // event bus are read when that first instance is built.
        this.registrationControllerProvider = DoubleCheck.provider(IdentityModule_RegistrationControllerFactory.create(builder.identityModule, profileManagerProvider, eventBusProvider));
        // Second EditorStore provider over the same dependency method, shared by the editor
        // controller and the editor presenter.
        this.editorStoreProvider = new Factory<EditorStore>() {
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public EditorStore get() {
                return Preconditions.checkNotNull(dependencies.editorStore(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.editorValidatorProvider = new Factory<EditorValidator>() {
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public EditorValidator get() {
                return Preconditions.checkNotNull(dependencies.editorValidator(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Controller and presenter share the store, validator and event bus; the controller alone
        // also takes the form config, and neither is cached.
        this.editorControllerProvider = IdentityModule_EditorControllerFactory.create(builder.identityModule, editorStoreProvider, editorValidatorProvider, eventBusProvider, profileFormConfigProvider);
        this.editorPresenterProvider = IdentityEditorPresenterFactory.create(builder.identityModule, editorStoreProvider, editorValidatorProvider, eventBusProvider);
        // The field named profileStoreProvider holds the member's profile store from
        // dependencies.editorStore(). ForcedProfileUpdatePresenter receives it under that name.
        this.profileStoreProvider = new Factory<EditorStore>() {
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public EditorStore get() {
                return Preconditions.checkNotNull(dependencies.editorStore(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The profile update checker from dependencies is used by the forced profile update
        // presenter and nothing else.
        this.profileUpdateCheckerProvider = new Factory<ProfileUpdateChecker>() {
            private final IdentityDependencies dependencies = builder.dependencies;

            @Override
            public ProfileUpdateChecker get() {
                return Preconditions.checkNotNull(dependencies.profileUpdateChecker(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Cached with DoubleCheck like the registration controller, so every
        // forcedProfileUpdatePresenter() call on one component returns the same presenter and any
        // state it holds persists between calls. It comes last because it takes nine providers set
        // above, including profileStoreProvider.
        this.forcedProfileUpdatePresenterProvider = DoubleCheck.provider(ForcedProfileUpdatePresenterFactory.create(builder.identityModule, eventBusProvider, profileEditorProvider, authenticatorProvider, authInterceptorProvider, validationErrorMapperProvider, profileStoreProvider, analyticsProvider, profileUpdateCheckerProvider, identityConfigProvider));
    }

    /**
     * Each inject method hands the screen to the members injector built in initialize(), which
     * fills the screen's injected members from the providers it holds.
     */
    @Override
    public void inject(EditorFragment fragment) {
        editorFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EditorActivity activity) {
        editorActivityInjector.injectMembers(activity);
    }

    /**
     * ProfileUpdateActivity has no prepared injector; the no-op injector leaves the activity as it
     * is while still meeting the interface.
     */
    @Override
    public void inject(ProfileUpdateActivity activity) {
        MembersInjectors.<ProfileUpdateActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(FirstPageFragment fragment) {
        firstPageFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ProfileUpdatePageFragment fragment) {
        profileUpdatePageFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ProfileActivity activity) {
        profileActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(InterestsFragment fragment) {
        interestsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RequiredInterestsFragment fragment) {
        requiredInterestsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ProfileFragment fragment) {
        profileFragmentInjector.injectMembers(fragment);
    }

    /**
     * Each accessor calls get() on its provider. Only the interests presenter and the profile
     * update presenter are kept, one per component, since their screens ask for them on every
     * use; for the others, whether repeated calls return the same object is up to the module
     * methods and IdentityDependencies.
     */
    @Override
    public ProfilePresenter profilePresenter() {
        return profilePresenterProvider.get();
    }

    @Override
    public ProfileScreen profileScreen() {
        return profileScreenProvider.get();
    }

    @Override
    public RegistrationController registrationController() {
        // Returns the controller cached by DoubleCheck, created on the first call.
        return registrationControllerProvider.get();
    }

    @Override
    public EditorController editorController() {
        return editorControllerProvider.get();
    }

    @Override
    public IdentityEditorPresenter editorPresenter() {
        return editorPresenterProvider.get();
    }

    @Override
    public ForcedProfileUpdatePresenter forcedProfileUpdatePresenter() {
        // Returns the cached presenter, so all callers on this component share one instance.
        return forcedProfileUpdatePresenterProvider.get();
    }

    /**
     * Collects the inputs for one component. Setters exist for the dependencies and the activity
     * module only; the dialog, identity and UI modules start null and are replaced with default
     * instances in build().
     */
    public static final class Builder {

        /**
         * Each field stays null until it is set or given a default; the component reads these
         * fields once, during initialize().
         */
        private ActivityModule activityModule;
        private DialogModule dialogModule;
        private IdentityModule2 identityModule;
        private UiModule uiModule;
        private IdentityDependencies dependencies;

        /**
         * Private, so callers start from IdentityComponent.builder().
         */
        private Builder() {
        }

        /**
         * Rejects null straight away, so a missing source fails here rather than at a provider's
         * first get(); a second call replaces the earlier value.
         */
        public Builder appComponentProvider(IdentityDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Null is rejected here as well; the module later supplies both the Activity and the
         * AppCompatActivity providers.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * The three optional modules get fresh default instances that stay stored in the builder,
         * so a second build() from the same builder reuses them for the new component.
         */
        public IdentityComponent build() {
            // The ActivityModule has no default and is checked first, so a builder without one
            // fails before any default module is created.
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (dialogModule == null) {
                this.dialogModule = new DialogModule();
            }
            if (identityModule == null) {
                this.identityModule = new IdentityModule2();
            }
            if (uiModule == null) {
                this.uiModule = new UiModule();
            }
            // Checked after the defaults are filled in, so a builder missing only the dependencies
            // keeps its new default modules even though this throws.
            if (dependencies == null) {
                throw new IllegalStateException(IdentityDependencies.class.getCanonicalName() + " must be set");
            }
            // The builder passes itself, and the constructor reads its modules and dependencies
            // through initialize().
            return new IdentityComponent(this);
        }
    }
}
