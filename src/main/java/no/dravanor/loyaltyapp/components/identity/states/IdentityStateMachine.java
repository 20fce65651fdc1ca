package no.dravanor.loyaltyapp.components.identity.states;

import android.app.Activity;
import android.content.Intent;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileModel;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;

/**
 * Sends the user of a screen where the state of the session says: a guest to the login, a member
 * whose phone number is not verified to its verification. A member with a verified number stays,
 * and so does anyone while the profile can't be loaded; a session that can't be refreshed any
 * more is logged out.
 */
public class IdentityStateMachine {
    private final ProfileModel profileModel;
    private final PostLogoutOperation postLogoutOperation;

    public IdentityStateMachine(ProfileModel profileModel, PostLogoutOperation postLogoutOperation) {
        this.profileModel = profileModel;
        this.postLogoutOperation = postLogoutOperation;
    }

    public void navigate(final Activity activity) {
        if (profileModel.isGuest()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        profileModel.loadUser(new ProfileModel.Callback() {
            @Override
            public void onUser(UserRRO user) {
                if (!user.hasVerifiedMsisdn()) {
                    activity.startActivity(VerifyMsisdnActivity.Companion.create(activity, null));
                }
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onLogout() {
                postLogoutOperation.execute();
            }
        });
    }
}
