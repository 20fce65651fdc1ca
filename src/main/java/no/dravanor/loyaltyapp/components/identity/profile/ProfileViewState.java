package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.base.mvp.BaseViewState;

/**
 * What the profile screen shows (loading, content, error or guest), whether the interests editor
 * is open on top of the content and whether the member is editing the details; apply() shows it
 * again.
 */
public class ProfileViewState extends BaseViewState<ProfileView> {
    private static final int LOADING = 0;
    private static final int CONTENT = 1;
    private static final int ERROR = 2;
    private static final int GUEST = 3;

    private int state = LOADING;
    private Throwable error;
    private boolean interestsShown;
    private boolean interestsLoaded;
    private boolean editingProfile;

    public void clearState() {
        interestsShown = false;
        interestsLoaded = false;
        editingProfile = false;
        error = null;
    }

    public void setContent() {
        state = CONTENT;
    }

    public void setLoading() {
        state = LOADING;
    }

    public void setGuest() {
        state = GUEST;
    }

    public void setError(Throwable error) {
        state = ERROR;
        this.error = error;
    }

    public void setInterestsShown() {
        interestsShown = true;
    }

    public void setInterestsLoaded() {
        interestsLoaded = true;
    }

    public void setEditingProfile(boolean editingProfile) {
        this.editingProfile = editingProfile;
    }

    /**
     * An interests page is open on top of the details.
     */
    public boolean isSubScreenOpen() {
        return interestsShown || interestsLoaded;
    }

    public boolean isEditingProfile() {
        return editingProfile;
    }

    @Override
    public void apply(ProfileView view, boolean retained) {
        switch (state) {
            case CONTENT:
                view.showProfile();
                break;
            case ERROR:
                view.showError(error);
                break;
            case GUEST:
                view.showGuest();
                break;
            default:
                view.showLoading();
        }
    }
}
