package no.dravanor.loyaltyapp.components.identity.profile;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileValidator;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import retrofit2.HttpException;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The profile screen's presenter for a logged-in member: loads the member (loading, then the
 * details or the error), logs out, and ends the membership at the backend, after which the
 * profile's local data is cleared. A 401 the token refresh can't mend means the session is over.
 */
public abstract class BasePresenter extends no.dravanor.loyaltyapp.components.base.BasePresenter<ProfileView>
        implements ProfilePresenter2 {
    private final ProfileRepository repository;
    private final Analytics analytics;
    private final SessionProvider session;
    private final ProfileValidator validator;

    protected BasePresenter(ProfileRepository repository, EventBus eventBus, Analytics analytics, ProfileEditor profileEditor,
            SessionProvider session, IdentityConfig config, ProfileValidator validator) {
        this.repository = repository;
        this.analytics = analytics;
        this.session = session;
        this.validator = validator;
    }

    @Override
    public void onViewResumed() {
        loadProfile();
    }

    @Override
    public void loadProfile() {
        analytics.trackScreenView();
        getView().showLoading();
        validator.fetchUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (isViewAttached()) {
                        getView().showProfile();
                    }
                }, this::onError);
    }

    private void onError(Throwable error) {
        if (!isViewAttached()) {
            return;
        }
        if (error instanceof HttpException && ((HttpException) error).code() == 401) {
            getView().showSessionExpired();
            getView().logout();
        } else {
            getView().showError(error);
        }
    }

    /**
     * A guest goes to the login, where a member logs in or a new one joins; a member edits the
     * details.
     */
    @Override
    public void openEditProfile() {
        if (session.getUser() == null) {
            getView().logout();
        } else {
            getView().showProfile();
        }
    }

    @Override
    public void requestLogout() {
        getView().logout();
    }

    @Override
    public void requestEndMembership() {
        getView().showEndMembershipConfirmation();
    }

    @Override
    public void confirmEndMembership() {
        getView().showLoading();
        validator.endMembership()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ended -> repository.clear(), this::onError);
    }
}
