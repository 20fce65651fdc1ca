/*
 * Decides what the member card screen shows each time it resumes. With no authenticator session it
 * shows the guest state. Otherwise it shows the member's details, QR code, birthday and login
 * identity taken from the authenticator. Each output path reads the view first and skips drawing
 * when the view is null. The QR content is the member id passed through MemberIdParser.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.base.BasePresenter;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationType;
import no.dravanor.loyaltyapp.components.identity.domain.Msisdn;

public final class MemberCardQrCodePresenter extends BasePresenter<MemberCardQrCodeView> {
    private final Authenticator authenticator;
    private final Analytics analytics;
    private final MemberIdParser memberIdParser;

    private final void showMemberCard() {
        MemberCardQrCodeView view = getView();
        if (view != null) {
            MemberCardQrCodeView v = view;

            v.showContent();

            String userName = authenticator.getUserName();
            v.showMemberDetails(userName, authenticator.getMemberId());
            // The int id is turned into text before parsing; for example, 12345 becomes "12345",
            // and the parser's result is what the QR encodes.
            String memberId = memberIdParser.parse(String.valueOf(authenticator.getMemberId()));
            v.showQrCode(memberId);

            v.showBirthday(authenticator.getBirthday());

            AuthenticationType authType = authenticator.getAuthenticationType();
            // With no authentication type the login row is left unfilled. Content, details, QR and
            // birthday have already been shown.
            if (authType == null) {
                return;
            }
            // Only EMAIL and MSISDN fill the login row; any other type leaves it untouched.
            switch (authType) {
                case EMAIL:
                    String email = authenticator.getEmail();
                    v.showLoginEmail(email);
                    break;
                case MSISDN:
                    Msisdn msisdn = authenticator.getMsisdn();
                    v.showLoginMsisdn(msisdn);
                    break;
            }
        }
    }

    public final void resume() {
        // A screen view is tracked on every resume, in both the guest and member states.
        this.analytics.trackScreenView();
        if (this.authenticator.getSession() == null) {
            MemberCardQrCodeView view = this.getView();
            if (view != null) {
                view.showGuestState();
            }
        } else {
            this.showMemberCard();
        }
    }

    public final void onGuestButtonClick() {
        MemberCardQrCodeView view = this.getView();
        if (view != null) {
            view.openGuestAuthentication();
        }
    }

    public MemberCardQrCodePresenter(Authenticator authenticator, Analytics analytics, MemberIdParser memberIdParser) {
        super();
        this.authenticator = authenticator;
        this.analytics = analytics;
        this.memberIdParser = memberIdParser;
    }
}
