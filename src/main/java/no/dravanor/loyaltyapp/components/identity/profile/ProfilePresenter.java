/*
 * Profile presenter that loads only for a signed-in session. loadProfile with no user hides the
 * logout and end-membership items, shows the guest panel and stops; with a user it shows logout,
 * shows end membership only when the config enables it, then delegates to
 * BasePresenter.loadProfile. onViewResumed reloads for a signed-in user but otherwise only hides
 * the two menu items, leaving the current screen in place.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileValidator;

public class ProfilePresenter extends BasePresenter {

    /**
     * Kept here as well as in the base class so these overrides can read the session and the
     * end-membership setting.
     */
    private final SessionProvider session;
    private final IdentityConfig settings;

    public ProfilePresenter(ProfileRepository profileRepository, ProfileEditor profileEditor,
            EventBus eventBus,
            Analytics analytics,
            SessionProvider session,
            IdentityConfig settings,
            ProfileValidator validator) {
        super(profileRepository, eventBus, analytics, profileEditor, session, settings, validator);
        this.session = session;
        this.settings = settings;
    }

    @Override
    public void onViewResumed() {
        if (session.getUser() != null) {
            loadProfile();
        } else {
            getView().hideLogoutButton();
            getView().hideEndMembershipButton();
        }
    }

    @Override
    public void loadProfile() {
        // A null user is taken to mean guest mode.
        if (session.getUser() == null) {
            getView().hideLogoutButton();
            getView().hideEndMembershipButton();
            getView().showGuest();
            return;
        }

        getView().showLogoutButton();

        if (settings.getEndMembershipOptionEnabled()) {
            getView().showEndMembershipButton();
        } else {
            getView().hideEndMembershipButton();
        }

        super.loadProfile();
    }
}
