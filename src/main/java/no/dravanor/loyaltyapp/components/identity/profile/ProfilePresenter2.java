package no.dravanor.loyaltyapp.components.identity.profile;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * What the profile screen asks of its presenter (ProfilePresenter).
 */
public interface ProfilePresenter2 extends MvpPresenter<ProfileView> {

    void loadProfile();

    void onViewResumed();

    void openEditProfile();

    void requestLogout();

    void requestEndMembership();

    void confirmEndMembership();
}
