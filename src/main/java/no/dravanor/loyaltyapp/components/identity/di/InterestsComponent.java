/*
 * Declares what one profile, forced-profile-update or profile-editor screen can get from its
 * component. The inject methods take the activity or fragment to fill in, and the accessors return
 * the presenters and controllers those screens drive. The interface holds no state; how long any
 * returned object lives is up to the implementation.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import no.dravanor.loyaltyapp.components.identity.editor.EditorActivity;
import no.dravanor.loyaltyapp.components.identity.editor.EditorController;
import no.dravanor.loyaltyapp.components.identity.editor.EditorFragment;
import no.dravanor.loyaltyapp.components.identity.editor.IdentityEditorPresenter;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.FirstPageFragment;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ForcedProfileUpdatePresenter;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateActivity;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdatePageFragment;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragment;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileScreen;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.interests.RequiredInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationController;

/**
 * The component of one profile, profile update or profile editor screen (IdentityComponent):
 * injects the screen and its fragments and gives their presenters, a new one on each call.
 */
public interface InterestsComponent {

    /**
     * One overload per screen class, so each fragment or activity must be passed as its own type.
     */
    void inject(EditorFragment fragment);

    void inject(EditorActivity activity);

    void inject(ProfileUpdateActivity activity);

    void inject(FirstPageFragment fragment);

    void inject(ProfileUpdatePageFragment fragment);

    void inject(ProfileActivity activity);

    void inject(InterestsFragment fragment);

    void inject(RequiredInterestsFragment fragment);

    void inject(ProfileFragment fragment);

    /**
     * Presenter and controller accessors for code that asks for them directly instead of being
     * injected.
     */
    ProfilePresenter profilePresenter();

    ProfileScreen profileScreen();

    RegistrationController registrationController();

    EditorController editorController();

    IdentityEditorPresenter editorPresenter();

    /**
     * The presenter of the forced profile update flow, whose pages are injected above.
     */
    ForcedProfileUpdatePresenter forcedProfileUpdatePresenter();
}
