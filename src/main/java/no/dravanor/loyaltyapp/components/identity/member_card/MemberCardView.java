package no.dravanor.loyaltyapp.components.identity.member_card;

import no.dravanor.loyaltyapp.components.base.BaseView;

/**
 * The member card screen as its presenter drives it.
 */
public interface MemberCardView extends BaseView {

    void showMember(String name, int memberId);

    /**
     * Hides the card and asks the guest to log in.
     */
    void showGuestState();

    void openQrCode();

    void openGuestAuthentication();
}
