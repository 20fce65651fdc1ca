package no.dravanor.loyaltyapp.components.identity.consents;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

/**
 * The consents screen as ConsentsPresenter drives it.
 */
public interface ConsentsView extends MvpView {

    /**
     * The consents the schema names, set as the member gave them.
     */
    void showConsents(MemberSchemaRRO schema, UserConsentsRRO consents);

    void showSaved();

    void showError(Throwable error);

    /**
     * Nobody is logged in.
     */
    void showGuest();
}
