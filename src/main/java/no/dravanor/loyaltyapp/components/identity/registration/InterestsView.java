package no.dravanor.loyaltyapp.components.identity.registration;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestEntry;

/**
 * A page where the member picks interests, as a RegistrationController drives it.
 */
public interface InterestsView extends MvpView {

    void showEntries(List<InterestEntry> entries);

    void showSelection(List<InterestEntry> selection);

    void showProgress();

    void hideProgress();

    /**
     * The selection was not accepted.
     */
    void showInvalid();

    void showError(Throwable error);

    /**
     * The selection was saved.
     */
    void onProfileUpdated();
}
