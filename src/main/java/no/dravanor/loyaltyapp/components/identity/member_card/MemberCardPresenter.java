package no.dravanor.loyaltyapp.components.identity.member_card;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.base.BasePresenter;
import no.dravanor.loyaltyapp.components.identity.Authenticator;

/**
 * The member card screen's presenter; which one depends on whether a member is logged in when the
 * screen opens (MemberCardModule).
 */
public abstract class MemberCardPresenter extends BasePresenter<MemberCardView> {
    protected final Authenticator authenticator;
    private final Analytics analytics;

    protected MemberCardPresenter(Authenticator authenticator, Analytics analytics) {
        this.authenticator = authenticator;
        this.analytics = analytics;
    }

    /**
     * Tracks the screen and shows the card or the guest state.
     */
    public void resume() {
        analytics.trackScreenView();
        if (isViewAttached()) {
            show(getView());
        }
    }

    protected abstract void show(MemberCardView view);

    public void onGuestButtonClick() {
        if (isViewAttached()) {
            getView().openGuestAuthentication();
        }
    }

    public void onQrCodeClick() {
        if (isViewAttached()) {
            getView().openQrCode();
        }
    }
}
