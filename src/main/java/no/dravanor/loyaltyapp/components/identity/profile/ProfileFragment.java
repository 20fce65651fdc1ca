/*
 * Shows and saves the logged-in member's personal details, as a form built from the profile a
 * ProfileScreen loads each time the fragment resumes. When the details arrive, showDetails builds
 * the form and a binder over the fields container, writes the member's values in and ties the
 * consents to the save button. Saving validates through that binder and hands the mapped details
 * back to the screen, which answers with showSaved, showFieldErrors, showSessionExpired or
 * showError. Other buttons cast the host activity to ProfileView or ChildBirthdatePickerView to
 * open the interests, the terms or the child birth year picker.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Map;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.ConsentsAcceptancePresenter;
import no.dravanor.loyaltyapp.components.identity.ConsentsBinder;
import no.dravanor.loyaltyapp.components.identity.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.FieldErrorView;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.PersonalDetailsProvider;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.InterestsComponent;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.ChildBirthdatePickerView;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateActivity;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;

/**
 * The member's personal details on the profile screen: a form of the member schema's properties
 * filled with the member's values (ProfileScreen), saved with its button. It also opens the
 * interests, the terms and, where the schema has it, the children's birth years picker.
 */
public class ProfileFragment extends Fragment implements ProfileScreen.View {
    /**
     * The form field name that decides whether the child birth years button is shown.
     */
    private static final String CHILD_BIRTH_YEARS = "child_birth_years";

    ConsentsAcceptancePresenter consentsAcceptancePresenter;
    ConsentsPresenter consentsPresenter;
    ErrorMessageResolver errorMessageResolver;
    IdentityConfig identityConfig;

    private ProfileScreen screen;
    private PersonalDetailsProvider<ProfilePersonalDetails> form;
    private ConsentsBinder binder;
    private ViewGroup fields;
    private Button saveButton;
    private Button childBirthYearsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host's component is cast to InterestsComponent without a check; it supplies the
        // injected fields and the screen this fragment drives.
        InterestsComponent component = (InterestsComponent) ((ComponentProvider) getActivity()).getComponent();
        component.inject(this);
        screen = component.profileScreen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        ((TextView) root.findViewById(R.id.profile_header)).setText(screen.getHeaderText());
        fields = (ViewGroup) root.findViewById(R.id.fields);
        saveButton = (Button) root.findViewById(R.id.profile_save);
        saveButton.setOnClickListener(v -> save());
        childBirthYearsButton = (Button) root.findViewById(R.id.profile_child_birth_years);
        // The picker offers the current year and the 17 years before it, newest first, as built by
        // lastYears(18).
        childBirthYearsButton.setOnClickListener(v -> ((ChildBirthdatePickerView) getActivity())
                .showChildBirthdatePicker(getString(R.string.identity_child_birth_year_pick), lastYears(18)));
        root.findViewById(R.id.profile_interests).setOnClickListener(v -> ((ProfileView) getActivity()).showInterestsEditor());
        root.findViewById(R.id.profile_terms).setOnClickListener(v ->
                ((ProfileView) getActivity()).showTerms(getString(R.string.identity_terms_html)));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the details after a return from another screen, such
        // as the profile update this fragment may start.
        screen.load(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The binder exists only once showDetails has run, so a pause before the first load skips
        // the detach.
        if (binder != null) {
            binder.detach();
        }
    }

    /**
     * Counts back from the calendar year: with count 3 the array holds the current year, then that
     * year minus 1, then minus 2.
     */
    private static int[] lastYears(int count) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int[] years = new int[count];
        for (int i = 0; i < count; i++) {
            years[i] = year - i;
        }
        return years;
    }

    private void save() {
        // Old errors are cleared before validation so only current problems stay shown. Nothing is
        // sent while any field is invalid, and the activity's editing flag is set just before the
        // save so that showSaved can reset it.
        binder.clearErrors();
        binder.validate();
        if (binder.isValid()) {
            ((ProfileActivity) getActivity()).getProfileViewState().setEditingProfile(true);
            screen.save(form.map(binder), getResources(), this);
        }
    }

    /**
     * Writes a picked value into the form's field of that name.
     */
    public void setPickerValue(Integer value, String field) {
        // A field name that is not in the form is ignored; the value is written as its decimal
        // text, e.g. 7 becomes "7".
        FieldErrorView view = binder.getField(field);
        if (view != null) {
            view.setValue(String.valueOf(value));
        }
    }

    @Override
    public void showDetails(ProfileData2 profile) {
        // A reply that arrives after the fragment has left its activity is dropped, since the form
        // and the update check both need the activity.
        if (getActivity() == null) {
            return;
        }
        // Each load replaces the form and binder. The order matters: the binder must exist before
        // values are written into it and before the consents are bound to the save button.
        form = screen.createForm(profile);
        binder = consentsAcceptancePresenter.createBinder(fields, form);
        form.write(binder, screen.toDetails(profile));
        consentsAcceptancePresenter.bind(binder, saveButton);
        binder.attach(getFragmentManager());
        // The button shows only when the form built from the schema has the child birth years
        // field.
        childBirthYearsButton.setVisibility(binder.getField(CHILD_BIRTH_YEARS) != null ? View.VISIBLE : View.GONE);
        // The member is asked for what the profile lacks when the update check is due.
        if (new ProfileUpdateChecker(identityConfig, getActivity().getApplicationContext(),
                Authenticator.getInstance(getActivity(), identityConfig.getMsisdnParser())).shouldCheckProfile()) {
            startActivity(new Intent(getActivity(), ProfileUpdateActivity.class));
        }
    }

    @Override
    public void showSaved() {
        if (getActivity() == null) {
            return;
        }
        ((ProfileActivity) getActivity()).getProfileViewState().setEditingProfile(false);
        ToastHelper.show(getActivity(), R.string.profile_updated, Toast.LENGTH_SHORT);
    }

    @Override
    public void showFieldErrors(Map<String, String> messages) {
        for (Map.Entry<String, String> message : messages.entrySet()) {
            // Keys are field names; an error for a field that is not in the form is skipped rather
            // than shown.
            FieldErrorView field = binder.getField(message.getKey());
            if (field != null) {
                field.showError(message.getValue());
            }
        }
    }

    @Override
    public void showSessionExpired() {
        if (getActivity() == null) {
            return;
        }
        ((ProfileView) getActivity()).showSessionExpired();
        ((ProfileView) getActivity()).logout();
    }

    @Override
    public void showError(Throwable error) {
        if (getActivity() == null) {
            return;
        }
        ToastHelper.show(getActivity(), errorMessageResolver.toMessage(error), Toast.LENGTH_LONG);
    }
}
