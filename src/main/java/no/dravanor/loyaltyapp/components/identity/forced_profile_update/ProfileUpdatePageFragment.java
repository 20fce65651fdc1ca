/*
 * One page of the profile-update pager. createPage builds this fragment for a page of ordinary
 * fields and passes the page model in its arguments; for custom pages it builds a separate
 * interests fragment instead. For ordinary pages, onCreate injects dependencies and reads the
 * model back, onCreateView binds the buttons and description, and each onResume builds a fresh
 * field provider and binder over the fields container. The next and skip listeners read this
 * fragment's package-private fields, and the activity calls the picker and field-error methods on
 * whichever page is current.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.ConsentsAcceptancePresenter;
import no.dravanor.loyaltyapp.components.identity.ConsentsBinder;
import no.dravanor.loyaltyapp.components.identity.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.FieldErrorView;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.PersonalDetailsProvider;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.di.InterestsComponent;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.InFormPickerView;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsSelectionFragment;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestEntry;
import no.dravanor.loyaltyapp.components.identity.profile.interests.RequiredInterestsFragment;

public class ProfileUpdatePageFragment extends Fragment implements
        ComponentProvider {

    /**
     * The views are set in bindViews, pageModel in onCreate, and personalDetailsProvider and
     * formController in setupForm; the other collaborators are injected.
     */
    ViewGroup fieldsContainer;
    ProfileUpdatePageModel pageModel;
    PersonalDetailsProvider<ProfilePersonalDetails> personalDetailsProvider;
    ConsentsBinder formController;
    ConsentsAcceptancePresenter profileStore;
    ConsentsPresenter formFactory;
    EventBus eventBus;
    ErrorMessageResolver uiHelper;
    Button nextButton;
    TextView skipButton;
    TextView descriptionView;
    IdentityConfig configProvider;
    DynamicProfileManager dynamicProfileManager;
    private InterestsComponent component;

    public static Fragment createPage(ProfileUpdatePageModel pageModel, int position) {
        if (!pageModel.isCustomPage) {
            ProfileUpdatePageFragment fragment = new ProfileUpdatePageFragment();
            Bundle args = new Bundle();
            // onCreate reads the model back under this same key, so the two must match.
            args.putSerializable("profile_update_page_model", pageModel);
            fragment.setArguments(args);
            return fragment;
        } else {
            // For custom pages the name picks the fragment. "interests" gives the interest
            // selection page; any other name gives a required-interests page built from a copy of
            // the page's interests, an empty second list, the name and the required flag. A null
            // name throws here.
            if (pageModel.name.equals("interests")) {
                h.a.a_2.a("Interest show");
                return new InterestsSelectionFragment();
            }
            return RequiredInterestsFragment
                    .newInstance(
                            new ArrayList<InterestEntry>(pageModel.interests),
                            new ArrayList<InterestEntry>(),
                            pageModel.name, pageModel.required);
        }
    }

    /**
     * Maps the binder's current values to personal details through the provider built by
     * setupForm, so it only works after the first onResume.
     */
    ProfilePersonalDetails buildPersonalDetails(ConsentsBinder formController) {
        return personalDetailsProvider.map(formController);
    }

    private void bindViews(View v) {
        fieldsContainer = (ViewGroup) v.findViewById(AppResources.id.fields);
        nextButton = (Button) v.findViewById(AppResources.id.profile_update_page_button);
        skipButton = (TextView) v.findViewById(AppResources.id.profile_update_page_skip_button);
        descriptionView = (TextView) v.findViewById(AppResources.id.profile_update_page_description);
        // Required pages hide the skip button, so they can only be left through next and a valid
        // save. Optional pages show the button and their own description.
        if (pageModel.required) {
            descriptionView.setText(getString(AppResources.string.identity_profile_update_required_page_description));
            skipButton.setVisibility(View.GONE);
        } else {
            descriptionView.setText(getString(AppResources.string.identity_profile_update_non_required_page_description));
            skipButton.setVisibility(View.VISIBLE);
        }
        nextButton.setOnClickListener(NextClickListener.create(this));
        skipButton.setOnClickListener(SkipClickListener.create(this));

    }

    protected void injectDependencies() {
        if (this.component == null) {
            this.component = IdentityComponent.builder()
                    .appComponentProvider(AppComponentProvider.create(getActivity().getApplication()))
                    .activityModule(new ActivityModule(getActivity()))
                    .build();
        }
        this.component.inject(this);
    }

    @Override
    public Object getComponentObject() {
        return getComponent();
    }

    public InterestsComponent getComponent() {
        return component;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.injectDependencies();
        super.onCreate(savedInstanceState);
        // Arguments are set only by createPage, so a fragment made any other way has none here and
        // this line throws.
        pageModel = (ProfileUpdatePageModel) getArguments()
                .getSerializable("profile_update_page_model");
        dynamicProfileManager.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(AppResources.layout.fragment_update_profile_page, container, false);
        bindViews(root);
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (formController != null) {
            formController.detach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // From the second resume on, the binder left by the previous setupForm is reattached and
        // its errors cleared. setupForm then replaces it with a new provider and binder either
        // way.
        if (formController != null) {
            formController.attach(getFragmentManager());
            formController.clearErrors();
        }
        setupForm();
    }

    public void setupForm() {
        // Needs the injected manager and binder factory, pageModel from onCreate and
        // fieldsContainer from bindViews, so it can run only after onCreateView.
        personalDetailsProvider = dynamicProfileManager.createProvider(this.pageModel.fields, pageModel.required);
        this.formController = profileStore.createBinder(this.fieldsContainer, this.personalDetailsProvider);
        formController.attach(getFragmentManager());
    }

    public void setPickerValue(Integer number, String field) {
        FieldErrorView formField = formController.getField(field);
        // Only picker-backed fields take the value, written as text: for example, 2015 becomes
        // "2015". Fields with other view types are left as they are.
        if (formField.getView() instanceof InFormPickerView) {
            final InFormPickerView pickerView = (InFormPickerView) formField.getView();
            pickerView.setValue(String.valueOf(number));
        }
    }

    public void showFieldError(String field) {
        FieldErrorView formField = formController.getField(field);
        // When the binder has no view for the name, nothing happens; otherwise the field shakes
        // and shows its error.
        if (formField != null) {
            formField.startAnimation(AnimationUtils.loadAnimation(getActivity(), AppResources.anim.shake));
            formField.showError();
        }
    }

    public void showFieldErrorMessage(String field, int stringResourceId) {
        FieldErrorView formField = formController.getField(field);
        h.a.a_2.a("showFieldErrorWithMessage: " + field + " error: " + stringResourceId);
        // Unlike showFieldError, this sets the message text on the field and also shows it as a
        // short toast with the same resource.
        if (formField != null) {
            formField.startAnimation(AnimationUtils.loadAnimation(getActivity(), AppResources.anim.shake));
            formField.setErrorMessage(getString(stringResourceId));
            formField.showError();
            ToastHelper.show(getActivity(), stringResourceId, Toast.LENGTH_SHORT);
        }
    }


}
