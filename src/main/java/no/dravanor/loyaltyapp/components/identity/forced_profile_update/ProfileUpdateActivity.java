/*
 * Hosts the profile-update flow: a pager of pages supplied through setPages, a loading bar shown
 * in place of the pager, and toasts for outcomes. The dependency component is built in onCreate
 * and also yields the presenter, so it must exist before the base class asks for one. Page-level
 * requests such as field errors and picker results go to the fragment at the pager's current
 * position. A finished flow returns RESULT_OK to the caller.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.ToastHelper;
import no.dravanor.loyaltyapp.components.common.ui.view.BrandedProgressBar;
import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.di.InterestsComponent;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.ChildBirthdatePickerDialog;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.ChildBirthYearPickerHost;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ProfileUpdateActivity extends com.hannesdorfmann.mosby3.mvp.MvpActivity implements 
		ComponentProvider,
        ChildBirthYearPickerHost,
		ForcedProfileUpdateHost {
	
	/**
	 * These three are package-private so ChildBirthYearListener can look up the current page.
	 * pagerAdapter stays null until setPages runs.
	 */
	ViewPager viewPager;
	BrandedProgressBar progressBar;
	ProfilePagerAdapter pagerAdapter;
	private InterestsComponent component;
	
	private void bindViews() {
		viewPager = (ViewPager)findViewById(AppResources.id.pager);
		progressBar = (BrandedProgressBar)findViewById(AppResources.id.loadingView);
	}

	public InterestsComponent getComponent() {
		return component;
	}
	
	@Override
	public PickerView<Integer> showChildBirthYearPicker(String title, int[] years) {
        // The dialog's selection comes back through ChildBirthYearListener to the current page,
        // and the dialog is also returned to the caller.
        final ChildBirthdatePickerDialog picker = ChildBirthdatePickerDialog.newInstance(title, years);
        picker.setCallback(ChildBirthYearListener.create(this));
        picker.show(getFragmentManager(), "test_child");
        return picker;
	}
	
	/**
	 * Back presses are swallowed, so the user cannot leave the flow this way; the activity ends
	 * through finishWithSuccess.
	 */
	@Override 
	public void onBackPressed() {}

	@Override
	public void goToPage(int position) {
		viewPager.setCurrentItem(position, true);
	}
	
	@Override
	public void showFieldError(String field) {
        // The current page must be a ProfileUpdatePageFragment. Custom pages built by createPage
        // are other fragment types, and this cast would throw on them.
        final ProfileUpdatePageFragment f = (ProfileUpdatePageFragment) pagerAdapter.getItemAt(viewPager.getCurrentItem());
        f.showFieldError(field);
	}

    @Override
    public void showFieldErrorMessage(String field, int resourceId) {
        final ProfileUpdatePageFragment f = (ProfileUpdatePageFragment) pagerAdapter.getItemAt(viewPager.getCurrentItem());
        f.showFieldErrorMessage(field, resourceId);
    }

    @Override
	public void setPages(List<ProfileUpdatePageModel> pages) {
		// Each call replaces the adapter, so pages from an earlier call are dropped.
		pagerAdapter = new ProfilePagerAdapter(getFragmentManager(), pages);
		viewPager.setAdapter(pagerAdapter);
	}
	
	@Override 
	protected void attachBaseContext(Context newBase) {
	    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}
	
	@Override
	public void showToast(int id) {
		ToastHelper.show(this, id, Toast.LENGTH_SHORT);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) { 
        // The component is built before super.onCreate because createPresenter reads it through
        // getPresenter, and the base activity may create its presenter there.
        this.injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_profile_update);
        this.bindViews();
    }

	@Override
	protected void onPause() {
	    // After the base pause, the presenter is told to pause; onResume mirrors this with resume.
	    super.onPause();
	    ((ForcedProfileUpdatePresenter) getPresenter()).pause();
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    ((ForcedProfileUpdatePresenter) getPresenter()).resume();
	}

    protected void injectDependencies() {
        if (this.component == null) {
            this.component = IdentityComponent.builder()
                    .appComponentProvider(AppComponentProvider.create(getApplication()))
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        this.component.inject(this);
    }

    public ForcedProfileUpdatePresenter getPresenter() {
        return component.forcedProfileUpdatePresenter();
    }

	@Override
	public void showLoading() {
		// Loading and content are exclusive: after either call, exactly one of the bar and the
		// pager is visible.
		progressBar.setVisibility(View.VISIBLE);
		viewPager.setVisibility(View.GONE);
	}

	@Override
	public void hideLoading() {
		progressBar.setVisibility(View.GONE);
		viewPager.setVisibility(View.VISIBLE);
	}

	@Override
	public void retryLoad() {
		((ForcedProfileUpdatePresenter) presenter).retry();	
	}
	
	@Override
	public void sendSaveEvent() {
		((ForcedProfileUpdatePresenter) presenter).onEvent(new ProfileUpdateEvent());
	}
	
	@Override
	public void finishWithSuccess() {
		setResult(Activity.RESULT_OK);
		finish();
	}
	
	@Override
	public void showConsentsUpdated() {
		ToastHelper.show(this, AppResources.string.consents_updated_message, Toast.LENGTH_SHORT);
	}
	
	@Override
	public void showUpdateError() {
		ToastHelper.show(this, AppResources.string.identity_profile_update_error, Toast.LENGTH_SHORT);
	}

    @Override
    public void showDuplicateMsisdnError() {
        ToastHelper.show(this, AppResources.string.identity_duplicated_msisdn_in_community, Toast.LENGTH_LONG);
    }

    @Override
    public Object getComponentObject() {
        return getComponent();
    }
    
    @Override
	public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
		return getPresenter();
	}
	
}
