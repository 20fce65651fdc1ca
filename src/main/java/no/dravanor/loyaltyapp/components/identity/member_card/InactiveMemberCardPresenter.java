package no.dravanor.loyaltyapp.components.identity.member_card;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;

/**
 * No member is logged in: the screen asks the guest to log in.
 */
public class InactiveMemberCardPresenter extends MemberCardPresenter {

    public InactiveMemberCardPresenter(Authenticator authenticator, Analytics analytics) {
        super(authenticator, analytics);
    }

    @Override
    protected void show(MemberCardView view) {
        view.showGuestState();
    }
}
