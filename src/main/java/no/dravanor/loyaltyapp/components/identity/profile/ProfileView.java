/*
 * Declares the calls a presenter makes on the profile screen. They cover paired show and hide
 * calls for the logout and end-membership buttons, one call for each main state (profile, guest,
 * loading, error), the interests editor and its data, the terms, and the end-membership
 * confirmation.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestEntry;

/**
 * The profile screen as its presenter drives it.
 */
public interface ProfileView extends MvpView {

    void logout();

    void showEndMembershipConfirmation();

    void showSessionExpired();

    void showLogoutButton();

    void hideLogoutButton();

    void showEndMembershipButton();

    void hideEndMembershipButton();

    void showProfile();

    void showGuest();

    void showInterestsEditor();

    void showInterests(String alias, List<InterestEntry> availableInterests, List<InterestEntry> selectedInterests);

    void showTerms(String termsHTML);

    void showLoading();

    void showError(Throwable t);
}
