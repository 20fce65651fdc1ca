/*
 * Profile screen that switches between a loading spinner, an error text, a guest panel and the
 * profile content, and stacks sub-screens (interests, multi-choice interests, terms) as fragments
 * over the personal-details fragment. The presenter drives it through the ProfileView methods, and
 * each of them also records the mode in ProfileViewState; onBackPressed, onNewIntent and
 * showProfile read that state to decide whether to pop back to the profile. Dependencies come from
 * an IdentityComponent built in initInjector, which runs before super.onCreate. The visibility of
 * the logout and end-membership menu items is kept in two flags that onPrepareOptionsMenu applies
 * after each invalidateOptionsMenu.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.views.state.ViewStateHelper;
import no.dravanor.loyaltyapp.components.base.mvp.BaseActivity;
import no.dravanor.loyaltyapp.components.base.mvp.BaseViewState;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.KeyboardUtils;
import no.dravanor.loyaltyapp.components.common.ui.ToastHelper;
import no.dravanor.loyaltyapp.components.common.ui.WidgetStyler;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.ChildBirthdatePickerDialog;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.ChildBirthdatePickerView;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsSelectionFragment;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerView;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestEntry;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestsFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ProfileActivity extends BaseActivity implements ComponentProvider, ChildBirthdatePickerView, ProfileView{

    /**
     * Injected; the only use is in logout(), while every other presenter call goes through
     * getPresenter().
     */
    AuthenticationNavigator presenter;

    /**
     * Menu visibility flags. The show and hide methods set them and call invalidateOptionsMenu so
     * that onPrepareOptionsMenu applies them again; logout starts visible and end membership
     * starts hidden.
     */
    boolean logoutVisible = true;
    boolean endMembershipVisible = false;
    /**
     * Turns a Throwable into the text shown by showError.
     */
    ErrorMessageResolver errorMapper;

    /**
     * Package-private so that ChildBirthdateCallback can reach the personal-details fragment
     * through it.
     */
    ProfileFragmentNavigator fragmentNavigator;
    /**
     * Set in onCreate from the "PROFILE_UPDATE_DIALOG" intent extra, before bindViews reads it.
     */
    boolean showUpdateDialog = false;

    View loadingView;
    View contentView;
    TextView errorView;
    View guestView;
    TextView guestMessage;
    Button guestButton;


    /**
     * Called from onCreate after activityHelper.attach has installed the profile layout, which
     * these lookups need.
     */
    private void bindViews() {
        loadingView = findViewById(R.id.loadingView);
        contentView = findViewById(R.id.contentView);
        errorView = (TextView) findViewById(R.id.errorView);
        guestView = findViewById(R.id.guestView);
        guestMessage = (TextView) findViewById(R.id.guest_message);
        guestButton = (Button) findViewById(R.id.guest_button);
        guestButton.setOnClickListener(GuestButtonClickListener.create(this));
        // The reminder is shown only when the launching intent asked for it, and only during
        // onCreate.
        if (showUpdateDialog) {
            showUpdateReminder();
        }
    }

    public CharSequence getGuestMessage() {
        return getString(R.string.message_guest_state);
    }

    /**
     * Pops at most the top back-stack entry, synchronously, then marks the view state as plain
     * content and restores the profile title, so one call returns from a single sub-screen.
     */
    private void resetScreen() {
        fragmentNavigator.popBackStack();
        getProfileViewState().clearState();
        getProfileViewState().setContent();
        getSupportActionBar().setTitle(R.string.title_profile_activity);
    }

    @Override
    public void logout() {
        presenter.logout();
    }

    /**
     * The chosen year returns through ChildBirthdateCallback to the personal-details fragment; the
     * dialog is also returned as a PickerView so the caller can keep a handle on it.
     */
    @Override
    public PickerView<Integer> showChildBirthdatePicker(String alias, int[] years) {
        ChildBirthdatePickerDialog fragment = ChildBirthdatePickerDialog.newInstance(alias, years);

        fragment.setCallback(ChildBirthdateCallback.create(this));

        fragment.show(getFragmentManager(), "test_child");

        return fragment;
    }

    @Override
    public void showEndMembershipConfirmation() {
        // Skips the dialog while the activity is finishing, because a dialog cannot be attached to
        // a window that is going away.
        if (!isFinishing()) {
            showEndMembershipDialog();
        }
    }

    public void showUpdateReminder() {
        if (!isFinishing()) {
            showUpdateReminderDialog();
        }
    }

    @Override
    public void showSessionExpired() {
        ToastHelper.showToast(this, R.string.session_expired, Toast.LENGTH_LONG);
    }



    private void showEndMembershipDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.end_membership_dialog_text);
        builder.setPositiveButton(R.string.end_membership_dialog_confirm, EndMembershipClickListener.create(this));
        // A null listener lets the cancel button just close the dialog without side effects.
        builder.setNegativeButton(R.string.end_membership_dialog_cancel, null);
        builder.create().show();
    }

    private void showUpdateReminderDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.identity_profile_update_reminder_dialog_text);
        // The reminder has a single button, and that button only dismisses the dialog.
        builder.setPositiveButton(R.string.identity_profile_update_reminder_dialog_confirm, DismissDialogClickListener.getInstance());
        builder.create().show();
    }

    public void openEditProfile(){
        ((ProfilePresenter2) getPresenter()).openEditProfile();
    }

    public ProfileViewState getProfileViewState() {
        // The cast holds because createViewState supplies a ProfileViewState.
        return ((ProfileViewState) super.getViewState());
    }

    public ProfilePresenter2 getProfilePresenter() {
        return component.profilePresenter();
    }

    /**
     * Left empty because the first load is started in onPostCreate when there is no saved state.
     */
    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public com.hannesdorfmann.mosby3.mvp.viewstate.ViewState getViewState() {
        return getProfileViewState();
    }

    public BaseViewState<ProfileView> createViewState() {
        return new ProfileViewState();
    }

    NavigationDrawerHelper activityHelper;

    /**
     * The component is built only once, but injection runs on every call and refills presenter,
     * activityHelper, fragmentNavigator and errorMapper.
     */
    protected void initInjector() {
        if (component == null) {
            component = IdentityComponent.builder()
                    .appComponentProvider(AppComponentProvider.create(getApplication()))
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        component.inject(this);
    }

    public IdentityComponent getComponent() {
        return component;
    }

    /**
     * Null until initInjector runs; createPresenter and provideComponent depend on it being set.
     */
    private IdentityComponent component;

    @Override
    public Object provideComponent() {
        return getComponent();
    }


    /**
     * Reads the component, which is why initInjector is called before super.onCreate in onCreate.
     */
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return getProfilePresenter();
    }

    @Override
    public void onBackPressed() {
        // While a sub-screen is open or the profile is being edited, back returns to the profile
        // instead of leaving the activity.
        if (getProfileViewState().isSubScreenOpen() || getProfileViewState().isEditingProfile()) {
            resetScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the component and the injected fields have to exist before the base
        // class setup and before activityHelper is used below.
        initInjector();
        super.onCreate(savedInstanceState);

        activityHelper.attach(R.layout.activity_profile);
        activityHelper.setupToolbar(R.id.toolbar);

        if (getIntent() != null) {
            // Defaults to false when the extra is absent.
            showUpdateDialog = getIntent().getBooleanExtra("PROFILE_UPDATE_DIALOG", false);
        }
        bindViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile, menu);
        return true;
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it; the screen is then reset and the
        // profile loaded again.
        setIntent(intent);
        resetScreen();
        ((ProfilePresenter2) getPresenter()).loadProfile();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Checked in order: logout, end membership, drawer home item, then the base class; the
        // first handler that matches consumes the event.
        if (item.getItemId() == R.id.logout) {
            ((ProfilePresenter2) getPresenter()).requestLogout();
            return true;
        } else if (item.getItemId() == R.id.end_membership) {
            ((ProfilePresenter2) getPresenter()).requestEndMembership();
            return true;
        } else if (activityHelper.handleHomeItem(item)) {
            return true;
        } else if (super.onOptionsItemSelected(item)) {
            return true;
        }

        return false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Loads only on a fresh start; after recreation the restored view state rebuilds the
        // screen.
        if (savedInstanceState == null) {
            ((ProfilePresenter2) getPresenter()).loadProfile();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Applies the flags set by the show and hide methods for the two items.
        menu.findItem(R.id.logout).setVisible(logoutVisible);
        menu.findItem(R.id.end_membership).setVisible(endMembershipVisible);

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawer helper is refreshed before the presenter is told that the view resumed.
        activityHelper.refresh();
        ((ProfilePresenter2) getPresenter()).onViewResumed();
    }

    @Override
    public void showLogoutButton() {
        logoutVisible = true;
        invalidateOptionsMenu();
    }

    @Override
    public void hideLogoutButton() {
        logoutVisible = false;
        invalidateOptionsMenu();
    }

    @Override
    public void showEndMembershipButton() {
        endMembershipVisible = true;
        invalidateOptionsMenu();
    }

    @Override
    public void hideEndMembershipButton() {
        endMembershipVisible = false;
        invalidateOptionsMenu();
    }

    @Override
    public void showProfile() {
        // When a sub-screen is open, resetScreen pops it and leaves the profile under it;
        // otherwise the guest panel is hidden and the profile fragment and content view are shown.
        if (getProfileViewState().isSubScreenOpen()) {
            resetScreen();
        } else {
            guestView.setVisibility(View.GONE);
            // A new fragment is built on each call; showFragment adds it only when no
            // personal-details fragment exists yet.
            fragmentNavigator.showFragment(new ProfileFragment());
            ViewStateHelper.showContent(loadingView, contentView, errorView);
            getProfileViewState().setContent();
        }
        getSupportActionBar().setTitle(R.string.title_profile_activity);
    }

    @Override
    public void showGuest() {
        // All three state views are hidden explicitly, since the guest panel is not part of the
        // ViewStateHelper set.
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        guestView.setVisibility(View.VISIBLE);
        guestMessage.setText(getGuestMessage());
        getProfileViewState().setGuest();
    }

    @Override
    public void showInterestsEditor() {
        KeyboardUtils.hideKeyboard(contentView);
        fragmentNavigator.addInterestsIfMissing(new InterestsSelectionFragment());
        getProfileViewState().setInterestsShown();
    }

    @Override
    public void showInterests(final String alias,
            final List<InterestEntry> availableInterests,
            final List<InterestEntry> selectedInterests) {

        // On view-state restore the multi-choice fragment already exists in the manager, so it is
        // only raised; otherwise a new one is added if missing and the state is marked loaded.
        if (isRestoringViewState()) {
            fragmentNavigator.bringMultiChoiceToFront();
        } else {
            KeyboardUtils.hideKeyboard(contentView);
            // Fresh ArrayList copies are passed, so later changes to the caller's lists do not
            // reach the fragment.
            fragmentNavigator.addMultiChoiceIfMissing(
                    InterestsFragment.newInstance(
                            new ArrayList<InterestEntry>(availableInterests),
                            new ArrayList<InterestEntry>(selectedInterests),
                            alias));
            getProfileViewState().setInterestsLoaded();
        }
    }

    @Override
    public void showTerms(String termsHTML) {
        KeyboardUtils.hideKeyboard(contentView);
        // Does nothing when a terms fragment is already shown.
        fragmentNavigator.addTermsIfMissing(TermsAndConditionsFragment.newInstance(termsHTML));
    }


    @Override
    public void showLoading() {
        guestView.setVisibility(View.GONE);
        // The cast assumes loadingView is a ProgressBar in the layout.
        WidgetStyler.tintProgressBar((ProgressBar) loadingView, this);
        ViewStateHelper.showLoading(loadingView, contentView, errorView);
        getProfileViewState().setLoading();
    }

    @Override
    public void showError(final Throwable t) {
        guestView.setVisibility(View.GONE);
        errorView.setText(errorMapper.toMessage(t));
        ViewStateHelper.showError(loadingView, contentView, errorView);
        // The Throwable is also stored in the view state together with the error mode.
        getProfileViewState().setError(t);

    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        // Wraps the base context with Calligraphy so the custom fonts apply to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
