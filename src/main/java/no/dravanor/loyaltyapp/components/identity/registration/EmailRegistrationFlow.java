/*
 * Fits e-mail login into the registration steps that RegistrationPresenter runs. The form's
 * "email" property holds the login, and its value is trimmed to give the login. Once the code has
 * been sent, that address is written to the magic-link storage. The base class calls all three
 * hooks, and the constructor only passes the shared collaborators up to it.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileSettings;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationFlow;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationInput;
import no.dravanor.loyaltyapp.components.identity.util.IdentityHelper;
import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;
import org.greenrobot.eventbus.EventBus;

/**
 * Registration where members log in by e-mail address: the address is the login, the code comes
 * in an e-mail with a login link, so the address is kept for the link (EnqueuedMagicLinkStorage).
 */
public class EmailRegistrationFlow extends RegistrationPresenter {
    /**
     * Written once for each sent code, in onCodeSent; nothing in this class reads it back.
     */
    private final EnqueuedMagicLinkStorage magicLinkStorage;

    public EmailRegistrationFlow(RegistrationInput input, RegistrationFlow flow, EditorStore store, RegistrationCallback callback,
                                 String countryCode, boolean emailOptional, EnqueuedMagicLinkStorage magicLinkStorage, EventBus eventBus,
                                 Analytics analytics, ValidationErrorMapper errorMapper, DynamicProfileManager forms,
                                 IdentityHelper identityHelper, ProfileSettings settings) {
        super(input, flow, callback, eventBus, analytics, errorMapper, forms);
        this.magicLinkStorage = magicLinkStorage;
    }

    @Override
    protected String loginProperty() {
        return "email";
    }

    @Override
    protected String toLogin(String value) {
        return value.trim();
    }

    @Override
    protected void onCodeSent(String login) {
        // Runs on the main thread from the presenter's MagicLinkSentEvent handler, before the view
        // switches to the code field, so the address is stored before the member can type the
        // code.
        magicLinkStorage.store(login);
    }
}
