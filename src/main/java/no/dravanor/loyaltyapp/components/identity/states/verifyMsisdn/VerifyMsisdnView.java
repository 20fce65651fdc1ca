package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.BaseView;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnFormat;

/**
 * The phone number screen as VerifyMsisdnPresenter drives it.
 */
public interface VerifyMsisdnView extends BaseView {

    void showEmptyMsisdn();

    void showInvalidMsisdn();

    void showViewState(ContentState currentView);

    /**
     * msisdn: the number without its country code; countryCode: the calling code, e.g. "47".
     */
    void showMsisdn(String msisdn, String countryCode);

    void showCountryFormats(List<MsisdnFormat> supportedFormats, MsisdnFormat defaultFormat);

    void onVerificationCompleted();

    void showSmsSent();

    void showSmsError();

    void showDuplicateMsisdn();

    void showAlreadyVerified();
}
