package no.dravanor.loyaltyapp.components.identity.registration;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.PersonalDetailsProvider;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.errors.ProfileError;

/**
 * The registration screen as a RegistrationPresenter drives it: the form, then the login code.
 */
public interface RegistrationView extends MvpView {

    /**
     * Puts the form of the member schema on screen, filled with values (the login).
     */
    void showForm(MemberSchemaRRO schema, PersonalDetailsProvider<ProfilePersonalDetails> form, ProfilePersonalDetails values);

    /**
     * Shows the form put on screen.
     */
    void show();

    void showProgress();

    /**
     * The properties the backend rejected.
     */
    void showErrors(List<ProfileError> errors);

    void showError(Throwable error);

    /**
     * The member is registered and a login code went to the login; the member types it next.
     */
    void showCodeSent(String login);

    void onRegistered(AuthToken session);
}
