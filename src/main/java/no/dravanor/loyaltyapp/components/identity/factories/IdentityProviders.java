/*
 * Builds the identity component's pickers, controllers, presenters and helpers, choosing variants
 * from the IdentityConfig it is given. The class has no fields, so each method's result depends
 * only on its arguments, and most methods return a newly constructed object per call. Login mode
 * drives two of the choices: createPicker decides which pickers and profile fields an
 * IdentityPicker offers, and provideRegistrationPresenter picks an MSISDN or an email registration
 * flow. DynamicProfileControllerFactory and DynamicProfileManagerFactory delegate to this class
 * from their get() methods.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.app.Activity;

import java.util.Arrays;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityFacade;
import no.dravanor.loyaltyapp.components.identity.IdentityFacadeImpl;
import no.dravanor.loyaltyapp.components.identity.IdentityPicker;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileController;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.editor.EditorController;
import no.dravanor.loyaltyapp.components.identity.editor.EditorControllerImpl;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.editor.EditorValidator;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.pickers.Pickers;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentNavigator;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileSettings;
import no.dravanor.loyaltyapp.components.identity.registration.EmailRegistrationFlow;
import no.dravanor.loyaltyapp.components.identity.registration.MsisdnRegistrationFlow;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationCallback;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationController;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationControllerImpl;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationView;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationFlow;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationInput;
import no.dravanor.loyaltyapp.components.identity.util.IdentityHelper;
import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;

import org.greenrobot.eventbus.EventBus;

public class IdentityProviders {

    /**
     * Maps the login mode to a picker setup. Msisdn gives one MSISDN login picker and the single
     * field "interests". Email gives the email login and secondary pickers plus the fields
     * "interests" and "email", and when email is not optional it also adds the two required-email
     * pickers, four in all. Any other mode gets a bare IdentityPicker with nothing configured. A
     * null login mode makes the enum switch throw a NullPointerException.
     */
    public IdentityPicker createPicker(Activity activity, IdentityConfig identityConfig) {
        switch (identityConfig.getLoginMode()) {
            case Msisdn:
                // Arrays.asList produces fixed-size lists, so withPickers and withFields receive
                // lists that cannot grow or shrink.
                return new IdentityPicker(activity)
                        .withPickers(Arrays.asList(
                                Pickers.msisdnLoginPicker()
                        ))
                        .withFields(Arrays.asList("interests"));
            case Email:
                if (identityConfig.isEmailOptional()) {
                    return new IdentityPicker(activity)
                            .withPickers(Arrays.asList(
                                    Pickers.emailLoginPicker(),
                                    Pickers.emailLoginSecondaryPicker()
                            ))
                            .withFields(Arrays.asList("interests", "email"));
                } else {
                    return new IdentityPicker(activity)
                            .withPickers(Arrays.asList(
                                    Pickers.emailLoginPicker(),
                                    Pickers.emailLoginSecondaryPicker(),
                                    Pickers.requiredEmailPicker(),
                                    Pickers.requiredEmailSecondaryPicker()
                            ))
                            .withFields(Arrays.asList("interests", "email"));
                }
            default:
                return new IdentityPicker(activity);
        }
    }

    /**
     * Returns a new mapper on every call; nothing here keeps one for reuse.
     */
    public ValidationErrorMapper provideProfileSelector() {
        return new ValidationErrorMapper();
    }

    /**
     * Creates a new controller on every call; DynamicProfileControllerFactory.get() reaches this
     * method each time it is asked.
     */
    public DynamicProfileController provideDynamicProfileController(AuthInterceptor tracker, IdentityFacade identityFacade, IdentityConfig identityConfig) {
        return new DynamicProfileController(tracker, identityFacade, identityConfig);
    }

    public DynamicProfileManager provideDynamicProfileManager(IdentityPicker identityPicker,
                                                              DynamicProfileController dynamicProfileController,
                                                              IdentityConfig identityConfig) {
        // Only the profile field list is read from the config; the manager is never given the
        // IdentityConfig itself.
        return new DynamicProfileManager(identityPicker, dynamicProfileController, identityConfig.getProfileFields());
    }

    public EditorController provideIdentityEditor(EditorStore editorStore, EditorValidator editorValidator, EventBus eventBus) {
        // Returns the EditorControllerImpl implementation behind the EditorController interface,
        // wired with the store, validator and event bus it receives.
        return new EditorControllerImpl(editorStore, editorValidator, eventBus);
    }

    public ProfileFragmentNavigator provideProfileFragment(Activity activity) {
        // Passes the Activity's android.app FragmentManager, so the navigator works with fragments
        // belonging to that Activity.
        return new ProfileFragmentNavigator(activity.getFragmentManager());
    }

    public RegistrationCallback provideRegistrationCallback(IdentityConfig identityConfig) {
        // The returned callback shows each RegistrationView it is handed as soon as it arrives.
        return new RegistrationCallback() {
            @Override
            public void onRegistrationView(RegistrationView registrationView) {
                registrationView.show();
            }
        };
    }

    public RegistrationController provideRegistrationController(EventBus eventBus) {
        // Hands the event bus to a new RegistrationControllerImpl on each call.
        return new RegistrationControllerImpl(eventBus);
    }

    public RegistrationPresenter provideRegistrationPresenter(RegistrationInput registrationInputView,
                                                              RegistrationFlow registrationFlow,
                                                              RegistrationCallback registrationCallback,
                                                              EventBus eventBus,
                                                              EnqueuedMagicLinkStorage magicLinkStorage,
                                                              Analytics settings,
                                                              ValidationErrorMapper profileSelector,
                                                              DynamicProfileManager dynamicProfileManager,
                                                              EditorStore profileStore,
                                                              IdentityHelper identityHelper,
                                                              ProfileSettings profileSettings,
                                                              IdentityConfig identityConfig) {

        // Msisdn and any unlisted login mode both build an MsisdnRegistrationFlow with the same
        // arguments. Only Email builds an EmailRegistrationFlow, which also takes the
        // email-optional flag and the magic-link storage. The flow returned serves as the
        // RegistrationPresenter. As in createPicker, a null login mode throws a
        // NullPointerException from the switch.
        switch (identityConfig.getLoginMode()) {
            case Msisdn:
                // The argument order differs from this method's parameter list: the EditorStore
                // comes third, before the callback, and the default country code is read from the
                // config here.
                return new MsisdnRegistrationFlow(registrationInputView,
                        registrationFlow,
                        profileStore,
                        registrationCallback,
                        identityConfig.getDefaultCountryCode(),
                        eventBus,
                        settings,
                        profileSelector,
                        dynamicProfileManager,
                        identityHelper,
                        profileSettings);
            case Email:
                return new EmailRegistrationFlow(registrationInputView,
                        registrationFlow,
                        profileStore,
                        registrationCallback,
                        identityConfig.getDefaultCountryCode(),
                        identityConfig.isEmailOptional(),
                        magicLinkStorage,
                        eventBus,
                        settings,
                        profileSelector,
                        dynamicProfileManager,
                        identityHelper,
                        profileSettings);
            default:
                return new MsisdnRegistrationFlow(registrationInputView,
                        registrationFlow,
                        profileStore,
                        registrationCallback,
                        identityConfig.getDefaultCountryCode(),
                        eventBus,
                        settings,
                        profileSelector,
                        dynamicProfileManager,
                        identityHelper,
                        profileSettings);
        }
    }

    public MsisdnParser provideProfileStore(IdentityConfig identityConfig) {
        // Returns whatever getMsisdnParser() yields; no parser is created in this method.
        return identityConfig.getMsisdnParser();
    }

    /**
     * Package-private, unlike the other methods, so only code in this package can call it; each
     * call creates a new IdentityFacadeImpl.
     */
    IdentityFacade provideIdentityService() {
        return new IdentityFacadeImpl();
    }
}
