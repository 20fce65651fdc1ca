/*
 * Fits phone-number login into the registration steps that RegistrationPresenter runs. The form's
 * "msisdn" property holds the number, and the login is built from it by IdentityHelper together
 * with the country code given at construction. No extra step runs when the code has been sent,
 * because the base class's empty hook is kept. The constructor keeps only the country code and
 * helper and passes everything else up.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileSettings;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationFlow;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationInput;
import no.dravanor.loyaltyapp.components.identity.util.IdentityHelper;
import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;
import org.greenrobot.eventbus.EventBus;

/**
 * Registration where members log in by phone number: the number is the login, the code comes by
 * SMS.
 */
public class MsisdnRegistrationFlow extends RegistrationPresenter {
    /**
     * Fixed per instance, so every login this presenter builds uses the same country code.
     */
    private final String countryCode;
    private final IdentityHelper identityHelper;

    public MsisdnRegistrationFlow(RegistrationInput input, RegistrationFlow flow, EditorStore store, RegistrationCallback callback,
                                  String countryCode, EventBus eventBus, Analytics analytics, ValidationErrorMapper errorMapper,
                                  DynamicProfileManager forms, IdentityHelper identityHelper, ProfileSettings settings) {
        super(input, flow, callback, eventBus, analytics, errorMapper, forms);
        this.countryCode = countryCode;
        this.identityHelper = identityHelper;
    }

    @Override
    protected String loginProperty() {
        return "msisdn";
    }

    @Override
    protected String toLogin(String value) {
        // The result is computed once, when registration succeeds, and stored by the base class.
        // The same string is then used both to request the code and to log in with it in verify,
        // so the two calls always agree.
        return identityHelper.msisdnLogin(value, countryCode);
    }
}
