package no.dravanor.loyaltyapp.components.identity.editor;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.errors.ProfileError;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileData2;

/**
 * The editor of one property, as IdentityEditorPresenter drives it.
 */
public interface EditorView extends MvpView {

    /**
     * editable: false when the member may not change the property.
     */
    void showProperty(ProfileData2 profile, MemberSchemaRRO.Property property, boolean editable);

    void onSaved();

    /**
     * errors: the properties the backend rejected; none when saving failed for another reason.
     */
    void showErrors(List<ProfileError> errors);

    void showError(Throwable error);
}
