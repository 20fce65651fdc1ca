/*
 * Lists what the member card presenter can do to its screen: switch between content and guest
 * mode, show member name, id, birthday and QR code, show the login as an email or phone number,
 * and open guest sign-in.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import java.util.Date;

import no.dravanor.loyaltyapp.components.base.BaseView;
import no.dravanor.loyaltyapp.components.identity.domain.Msisdn;

public interface MemberCardQrCodeView extends BaseView {
    void showLoginEmail(String str);

    void showMemberDetails(String str, int i);

    void showBirthday(Date date);

    void showLoginMsisdn(Msisdn msisdn);

    void showQrCode(String str);

    void showContent();

    void showGuestState();

    void openGuestAuthentication();
}
