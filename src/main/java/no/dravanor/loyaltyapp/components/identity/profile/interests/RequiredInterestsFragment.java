/*
 * Variant of the interests picker for the forced profile update flow, where the host activity is
 * told when the page is completed or skipped. A boolean argument marks the property as required. A
 * required property hides the skip button and refuses an empty selection with a toast instead of
 * submitting it. Success closes the page and calls onPageCompleted on the host, and the skip
 * button calls onPageSkipped through SkipClickListener. Dependencies and the presenter come from
 * the activity's InterestsComponent.
 */
package no.dravanor.loyaltyapp.components.identity.profile.interests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.InterestsComponent;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ForcedProfileUpdateHost;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerCallback;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerView;
import no.dravanor.loyaltyapp.components.identity.registration.BaseRegistrationFragment;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationController;
import no.dravanor.loyaltyapp.components.mvp.MvpView;

public class RequiredInterestsFragment extends BaseRegistrationFragment implements PickerView<List<InterestEntry>> {
	AuthInterceptor profileStore;
    ErrorMessageResolver messenger;
    private InterestsComponent component;

    private TextView skipButton;
    /**
     * Stays false until onCreateView reads the argument, so a submit before the view exists treats
     * the property as optional.
     */
    private boolean required = false;

    public static RequiredInterestsFragment newInstance(ArrayList<InterestEntry> entries, ArrayList<InterestEntry> selection, String name, boolean required) {
        Bundle args = new Bundle();
        args.putString("BUNDLE_NAME", name);
        args.putParcelableArrayList("BUNDLE_ENTRIES", entries);
        args.putParcelableArrayList("BUNDLE_SELECTION", selection);
        args.putBoolean("BUNDLE_REQUIRED", required);
        RequiredInterestsFragment fragment = new RequiredInterestsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String getName() {
        return getArguments().getString("BUNDLE_NAME");
    }

    private String getDisplayName() {
        return profileStore.getPropertyLabel(getName());
    }

	private void showRequiredError() {
		// Shown by onSubmit when a required property has no selected items.
		String error = getString(AppResources.string.identity_profile_update_property_required);
		ToastHelper.show(getActivity(), error, Toast.LENGTH_SHORT);
	}

    // region Mvp view interface

    @Override
    public void showError(Throwable throwable) {
        ToastHelper.show(getActivity(), messenger.toMessage(throwable), Toast.LENGTH_SHORT);
    }

    @Override
    public void setPickerCallback(PickerCallback<List<InterestEntry>> callback) {
        this.pickerCallback = callback;
    }

    @Override
    public MvpView getMvpView() {
        return getPresenter();
    }

    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void onProfileUpdated() {
        // Shows no toast. The host activity must implement ForcedProfileUpdateHost, or the cast
        // throws ClassCastException.
        closePage();
        // Notify the host activity that we are successfully done
        ((ForcedProfileUpdateHost)getActivity()).onPageCompleted();
    }

	@Override
    public void showInvalid() {
        // Uses the generic property-invalid message, with the label from profileStore as its
        // argument.
        String message = getString(AppResources.string.identity_profile_update_property_invalid, getDisplayName());
        ToastHelper.show(getActivity(), message, Toast.LENGTH_SHORT);
    }

    // endregion

    public RegistrationController getPresenter() {
        return component.registrationController();
    }

    @Override
    protected void injectDependencies() {
        if (component == null) {
            // The host activity must implement ComponentProvider and return an InterestsComponent.
            // Only the first call fetches it.
            component = (InterestsComponent) ((ComponentProvider) getActivity()).getComponent();
        }

        component.inject(this);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the fragment view
		final View view = inflater.inflate(AppResources.layout.fragment_profile_update_interests, container, false);

		// Initialize the required
		required = getArguments().getBoolean("BUNDLE_REQUIRED");

		// Set up the skip button
		skipButton = (TextView) (view.findViewById(AppResources.id.profile_update_page_skip_button));
		// The listener is attached even when the button ends up hidden.
		skipButton.setOnClickListener(SkipClickListener.create(this));
		// Required properties cannot be skipped, so the button is taken out of the layout with
		// GONE, not just made invisible.
		if (required) {
			skipButton.setVisibility(View.GONE);
		} else {
			skipButton.setVisibility(View.VISIBLE);
		}

		return view;
	}

	/**
	 * Called by SkipClickListener. Like onProfileUpdated, it needs the host activity to implement
	 * ForcedProfileUpdateHost.
	 */
	public void onSkip() {
		((ForcedProfileUpdateHost)getActivity()).onPageSkipped();
	}

	@Override
	protected void onSubmit() {
		String name = propertyName;
		// Without a property name nothing happens: no toast and no submit.
		if (name != null) {
			// With required true and no items selected, the toast is shown and the presenter is
			// never called. With required false, an empty list is submitted.
			if (required && selectionAdapter.getSelectedItems().size() <= 0) {
				// Notify that we are not optional
				showRequiredError();
			} else {
				// Notify our presenter that we have updated
				((RegistrationController)getMvpPresenter()).submit(name, selectionAdapter.getSelectedItems());
			}
		}
	}
}
