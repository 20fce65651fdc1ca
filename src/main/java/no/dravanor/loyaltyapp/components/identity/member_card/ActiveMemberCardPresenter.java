/*
 * Fills the member card with the logged-in member's name and number, read from the authenticator
 * each time the card is shown.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;

/**
 * The card of the logged-in member: name and member number.
 */
public class ActiveMemberCardPresenter extends MemberCardPresenter {

    public ActiveMemberCardPresenter(Authenticator authenticator, Analytics analytics) {
        super(authenticator, analytics);
    }

    @Override
    protected void show(MemberCardView view) {
        view.showMember(authenticator.getUserName(), authenticator.getMemberId());
    }
}
