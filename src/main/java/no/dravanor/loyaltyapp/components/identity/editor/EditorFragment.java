/*
 * Builds a one-field form for the property named in its arguments, checks it locally on Save and
 * passes the value to EditorController, then reacts to the presenter's callbacks. The presenter is
 * attached and asked to load on each start and detached on stop. showProperty stores the property
 * and form that save and showErrors read later, so Save needs a finished load first. Backend
 * errors go onto the matching fields, and a generic toast covers failures that name no field.
 */
package no.dravanor.loyaltyapp.components.identity.editor;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.ConsentsAcceptancePresenter;
import no.dravanor.loyaltyapp.components.identity.ConsentsBinder;
import no.dravanor.loyaltyapp.components.identity.FieldErrorView;
import no.dravanor.loyaltyapp.components.identity.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.IdentityFacadeImpl;
import no.dravanor.loyaltyapp.components.identity.IdentityPicker;
import no.dravanor.loyaltyapp.components.identity.PersonalDetailsProvider;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.InterestsComponent;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileController;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.errors.ProfileError;
import no.dravanor.loyaltyapp.components.identity.factories.UiModule;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileData2;
import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;

/**
 * The form of one property (argument "property"), filled with the member's value; Save checks it
 * with the property's rule and sends it. A date is picked with a date picker.
 */
public class EditorFragment extends Fragment implements EditorView {
    AuthInterceptor labels;
    ErrorMessageResolver errorMessageResolver;
    private IdentityEditorPresenter presenter;
    private EditorController controller;
    private ViewGroup fields;
    private Button save;
    private View progress;
    private MemberSchemaRRO.Property property;
    /**
     * Set by showProperty. Both save and showErrors read its binder.
     */
    private PersonalDetailsProvider<ProfilePersonalDetails> form;

    public static EditorFragment newInstance(String property) {
        Bundle args = new Bundle();
        args.putString("property", property);
        EditorFragment fragment = new EditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host activity must implement ComponentProvider with an InterestsComponent, as
        // EditorActivity does. Injection runs before super.onCreate so both fields are set early.
        InterestsComponent component = (InterestsComponent) ((ComponentProvider) getActivity()).getComponent();
        component.inject(this);
        presenter = component.editorPresenter();
        controller = component.editorController();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_editor, container, false);
        fields = root.findViewById(R.id.editor_fields);
        progress = root.findViewById(R.id.editor_progress);
        save = root.findViewById(R.id.editor_save);
        save.setOnClickListener(v -> save());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        // Loading on every start fetches the member's value again each time the screen comes back
        // to the foreground.
        presenter.load(getArguments().getString("property"));
    }

    @Override
    public void onStop() {
        // Detaching also stops the presenter from hearing save events until the next start.
        presenter.detachView(false);
        super.onStop();
    }

    @Override
    public void showProperty(ProfileData2 profile, MemberSchemaRRO.Property property, boolean editable) {
        this.property = property;
        // The form machinery is rebuilt for each shown profile from that profile's member schema.
        DynamicProfileManager forms = new DynamicProfileManager(new IdentityPicker(getActivity()), new DynamicProfileController(
                profile.memberSchema, new IdentityFacadeImpl(), ((IdentityComponent) getActivity().getApplication()).getIdentityComponent()), null);
        forms.init();
        // Only this one property goes into the form, together with the property's own required
        // flag.
        form = forms.createProvider(Collections.singletonMap(property.name, property), property.required);
        ConsentsAcceptancePresenter acceptance = new UiModule().provideLoginStrings(getActivity());
        ConsentsBinder binder = acceptance.createBinder(fields, form);
        // The member's current properties fill the form, and the second map starts empty.
        form.write(binder, new ProfilePersonalDetails(profile.user.profile.properties, new HashMap<String, Object>()));
        acceptance.bind(binder, save);
        binder.attach(getFragmentManager());
        progress.setVisibility(View.GONE);
        // When the property may not be changed, the value is still shown but Save stays disabled.
        save.setEnabled(editable);
    }

    private void save() {
        ConsentsBinder binder = form.getBinder();
        // Old messages are cleared first, so a field fixed since the last try no longer shows its
        // error.
        binder.clearErrors();
        binder.validate();
        if (binder.isValid()) {
            progress.setVisibility(View.VISIBLE);
            // Only the value under this property's name is sent, taken from what the form maps out
            // of the binder.
            controller.save(property, form.map(binder).properties.get(property.name));
        }
    }

    @Override
    public void onSaved() {
        ToastHelper.show(getActivity(), R.string.profile_updated, Toast.LENGTH_SHORT);
        getActivity().finish();
    }

    @Override
    public void showErrors(List<ProfileError> errors) {
        progress.setVisibility(View.GONE);
        // An empty list means the save failed without naming a property, so a general toast takes
        // the place of field errors.
        if (errors.isEmpty()) {
            ToastHelper.show(getActivity(), R.string.identity_profile_update_error, Toast.LENGTH_SHORT);
        }
        for (ProfileError error : errors) {
            FieldErrorView field = form.getBinder().getField(error.property);
            // Errors for properties that are not in this one-field form have no field and are
            // dropped.
            if (field != null) {
                field.setErrorMessage(new ValidationErrorMapper().toMessage(getResources(), error, labels));
                field.showError();
            }
        }
    }

    @Override
    public void showError(Throwable error) {
        // Shows a load failure passed on by the presenter as a toast with the resolver's text.
        progress.setVisibility(View.GONE);
        ToastHelper.show(getActivity(), errorMessageResolver.toMessage(error), Toast.LENGTH_SHORT);
    }
}
