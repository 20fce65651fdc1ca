/*
 * Creates member card presenters. For the QR code screen it wires the Authenticator and Analytics
 * together with the member ID parser taken from IdentityConfig. For the card itself it picks the
 * active or inactive presenter type from the authenticator's state at creation time.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.member_card.ActiveMemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.member_card.InactiveMemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodePresenter;

public class MemberCardModule {

    /**
     * Only the member ID parser is taken from the config; the config object itself is not passed
     * on to the presenter.
     */
    MemberCardQrCodePresenter createMemberCardQrCode(Authenticator authenticator, Analytics analytics, IdentityConfig identityConfig) {
        return new MemberCardQrCodePresenter(authenticator, analytics, identityConfig.getMemberIdParser());
    }

    /**
     * The member is read once, when this method runs, so the chosen presenter type stays fixed
     * even if the member changes later. For example, a null member at creation gives an
     * InactiveMemberCardPresenter.
     */
    MemberCardPresenter createMemberCard(Authenticator authenticator, Analytics analytics) {
        // The active card is shown only when the authenticator has a member.
        if (authenticator.getMember() != null) {
            return new ActiveMemberCardPresenter(authenticator, analytics);
        } else {
            return new InactiveMemberCardPresenter(authenticator, analytics);
        }
    }
}
