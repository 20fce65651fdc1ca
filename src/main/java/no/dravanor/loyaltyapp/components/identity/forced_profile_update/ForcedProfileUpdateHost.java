package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

/**
 * The profile update screen (ProfileUpdateActivity) as its presenter and its pages drive it.
 */
public interface ForcedProfileUpdateHost extends MvpView {

    void goToPage(int position);

    void showFieldError(String field);

    void showFieldErrorMessage(String field, int resourceId);

    void setPages(List<ProfileUpdatePageModel> pages);

    void showToast(int id);

    void showLoading();

    void hideLoading();

    void retryLoad();

    /**
     * Goes on to the next page.
     */
    void sendSaveEvent();

    void finishWithSuccess();

    void showConsentsUpdated();

    void showUpdateError();

    void showDuplicateMsisdnError();

    /**
     * A custom page saved its property.
     */
    default void onPageCompleted() {
        sendSaveEvent();
    }

    /**
     * A custom page was skipped.
     */
    default void onPageSkipped() {
        sendSaveEvent();
    }
}
