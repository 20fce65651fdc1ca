/*
 * Supplies the editor's presenter and controller with the same kinds of collaborators: a store, a
 * validator and a bus. When one EventBus instance is given to both, the controller's events reach
 * the presenter. The other methods wire the profile, registration and forced update screens.
 * Several take more parameters than they pass on, so the constructor calls, not the signatures,
 * show what each object depends on.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityPicker;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.editor.EditorController;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.editor.EditorValidator;
import no.dravanor.loyaltyapp.components.identity.editor.IdentityEditorPresenter;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ForcedProfileUpdatePresenter;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileData;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFormConfig;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileRepository;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileScreen;
import no.dravanor.loyaltyapp.components.identity.profile.data.ProfileCache;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileValidator;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.manager.ProfileManager;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationController;
import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;
import org.greenrobot.eventbus.EventBus;

/**
 * The identity component's module (IdentityComponent): the providers of IdentityProviders and
 * those of the profile, editor and forced profile update screens. Each call builds a new object.
 */
public class IdentityModule2 extends IdentityProviders {

    /**
     * The picker is tied to the activity it is given.
     */
    public IdentityPicker providePicker(Activity activity) {
        return new IdentityPicker(activity);
    }

    public ProfileData provideIdentityProfile(IdentityConfig identityConfig) {
        // Profile data and form config both derive from the same IdentityConfig.
        return new ProfileData(identityConfig);
    }

    public ProfileFormConfig provideProfileFormConfig(IdentityConfig identityConfig) {
        return new ProfileFormConfig(identityConfig);
    }

    /**
     * This presenter and the controller from provideEditorController need the same EventBus for
     * SavedEvent and FailedEvent to reach the view.
     */
    public IdentityEditorPresenter provideIdentityEditorPresenter(EditorStore store, EditorValidator validator, EventBus eventBus) {
        return new IdentityEditorPresenter(store, validator, eventBus);
    }

    public EditorController provideEditorController(EditorStore store, EditorValidator validator, EventBus eventBus, ProfileFormConfig formConfig) {
        // Built by provideIdentityEditor, inherited from IdentityProviders, from the store,
        // validator and bus. The form config is not passed on.
        return provideIdentityEditor(store, validator, eventBus);
    }

    public ProfilePresenter provideProfilePresenter(ProfileRepository repository, EventBus eventBus, Analytics analytics, Authenticator authenticator,
                                                    ProfileEditor profileEditor, IdentityConfig identityConfig, ProfileValidator validator) {
        // The arguments are reordered for the constructor: profileEditor moves ahead of eventBus,
        // and the validator comes last.
        return new ProfilePresenter(repository, profileEditor, eventBus, analytics, authenticator, identityConfig, validator);
    }

    public ProfileScreen provideProfileScreen(EditorStore store, ProfileData data, EventBus eventBus, Analytics analytics, ValidationErrorMapper errorMapper,
                                              DynamicProfileManager dynamicProfileManager, ProfileFormConfig formConfig, ProfileCache cache) {
        // The event bus and the form config are not handed to the screen.
        return new ProfileScreen(store, data, analytics, errorMapper, dynamicProfileManager, cache);
    }

    public RegistrationController provideRegistrationController(ProfileManager profileManager, EventBus eventBus) {
        // An InterestsPresenter built from the profile manager and the bus serves as the
        // RegistrationController.
        return new InterestsPresenter(profileManager, eventBus);
    }

    public ForcedProfileUpdatePresenter provideForcedProfileUpdatePresenter(EventBus eventBus, ProfileEditor profileEditor, Authenticator authenticator,
                                                                            AuthInterceptor authInterceptor, ValidationErrorMapper errorMapper, EditorStore store,
                                                                            Analytics analytics, ProfileUpdateChecker checker, IdentityConfig identityConfig) {
        // Only the bus, store, analytics and update checker reach the presenter.
        return new ForcedProfileUpdatePresenter(eventBus, store, analytics, checker);
    }
}
