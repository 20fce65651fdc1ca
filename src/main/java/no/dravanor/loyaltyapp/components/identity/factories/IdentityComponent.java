/*
 * Plain factory methods with no state. Each call builds a new presenter from the arguments the
 * caller supplies.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsEditPresenter;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileRepository;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileEditor;
import no.dravanor.loyaltyapp.components.identity.storage.ConsentRepository;
import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;
import org.greenrobot.eventbus.EventBus;

/**
 * Provider methods of the consents screen.
 */
public class IdentityComponent {

    /**
     * All seven arguments go to the ConsentsPresenter constructor unchanged and in the same order,
     * so a change to that constructor's parameters must be mirrored here.
     */
    public ConsentsPresenter provideConsentsPresenter(EventBus eventBus, ProfileEditor profileEditor, Authenticator authenticator,
                                                      AuthInterceptor labels, EditorStore store, ConsentRepository consentRepository,
                                                      Analytics analytics) {
        return new ConsentsPresenter(eventBus, profileEditor, authenticator, labels, store, consentRepository, analytics);
    }

    public ConsentsEditPresenter provideConsentsEditPresenter(Analytics analytics, ProfileEditor profileEditor, EventBus eventBus,
                                                              ProfileRepository profileRepository, Authenticator authenticator,
                                                              DynamicProfileManager dynamicProfileManager, EditorStore store,
                                                              ValidationErrorMapper errorMapper) {
        // The presenter is made with its no-argument constructor, and none of the parameters
        // reaches it.
        return new ConsentsEditPresenter();
    }
}
