/*
 * Fragment that shows an interest picker for one profile property and reports the outcome with
 * toasts. newInstance packs the property name, the entries and the current selection into the
 * arguments. The activity's InterestsComponent supplies both the injected fields and the
 * RegistrationController that acts as presenter, so injectDependencies must run before any
 * presenter or label lookup.
 */
package no.dravanor.loyaltyapp.components.identity.profile.interests;

import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.InterestsComponent;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerCallback;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerView;
import no.dravanor.loyaltyapp.components.identity.registration.BaseRegistrationFragment;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationController;
import no.dravanor.loyaltyapp.components.mvp.MvpView;

public class InterestsFragment extends BaseRegistrationFragment implements PickerView<List<InterestEntry>> {
    /**
     * Package-private so the generated members injector can assign it; used to look up the
     * property's display label.
     */
    AuthInterceptor profileStore;
    ErrorMessageResolver messenger;
    private InterestsComponent component;

    /**
     * Both lists are stored as parcelable arrays, so they are kept with the fragment's arguments
     * when the fragment is re-created.
     */
    public static InterestsFragment newInstance(ArrayList<InterestEntry> entries, ArrayList<InterestEntry> selection, String name) {
        Bundle args = new Bundle();
        args.putString("BUNDLE_NAME", name);
        args.putParcelableArrayList("BUNDLE_ENTRIES", entries);
        args.putParcelableArrayList("BUNDLE_SELECTION", selection);
        InterestsFragment fragment = new InterestsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String getName() {
        return getArguments().getString("BUNDLE_NAME");
    }

    private String getDisplayName() {
        return profileStore.getPropertyLabel(getName());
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
        // Returns the same controller that createPresenter hands to the framework.
        return getPresenter();
    }

    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void onProfileUpdated() {
        ToastHelper.show(getActivity(), getString(AppResources.string.profile_updated), Toast.LENGTH_SHORT);
        closePage();
    }

    @Override
    public void showInvalid() {
        // The property's label from profileStore fills the format argument of the invalid message.
        String message = getString(AppResources.string.interests_invalid, getDisplayName());
        ToastHelper.show(getActivity(), message, Toast.LENGTH_SHORT);
    }

    // endregion

    public RegistrationController getPresenter() {
        return component.registrationController();
    }

    @Override
    protected void injectDependencies() {
        // Only the first call fetches the component. The host activity must implement
        // ComponentProvider and return an InterestsComponent, or the casts throw
        // ClassCastException.
        if (component == null) {
            component = (InterestsComponent) ((ComponentProvider) getActivity()).getComponent();
        }

        // Injection runs on every call and replaces messenger and profileStore.
        component.inject(this);
    }
}
