/*
 * Declares what the member card and its QR code screens get from their component: injection of
 * each activity and the member card presenter.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;

/**
 * The component of one member card screen (DaggerMemberCardComponent).
 */
public interface MemberCardComponent {

    void inject(MemberCardQrCodeActivity activity);

    void inject(MemberCardActivity activity);

    MemberCardPresenter memberCardPresenter();
}
