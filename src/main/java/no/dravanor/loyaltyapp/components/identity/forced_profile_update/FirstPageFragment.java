/*
 * Intro page of the profile-update flow. It builds its dependency component, has its event bus
 * injected, inflates its layout and wires the continue button so that a click posts a continue
 * event. onCreate runs injection before the view is bound, because the click listener reads
 * eventBus.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.di.InterestsComponent;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;

public class FirstPageFragment extends Fragment implements
		ComponentProvider {
	
	/**
	 * Filled by injection; it is package-private so FirstPageFragmentInjector and
	 * FirstPageClickListener can reach it.
	 */
	EventBus eventBus;
	private InterestsComponent component;
	private Button continueButton;

	public static FirstPageFragment newInstance() {
	    return new FirstPageFragment();
	}
	
	private void bindViews(View v) {
		continueButton = (Button)v.findViewById(AppResources.id.profile_update_first_page_button);
		continueButton.setOnClickListener(FirstPageClickListener.create(this));
	}
	
	/**
	 * The component is built once from the hosting activity and its application and then reused,
	 * so repeated calls only inject again. getActivity() must be non-null here, which holds once
	 * the fragment is attached.
	 */
	protected void injectDependencies() {
        if (this.component == null) {
            this.component = IdentityComponent.builder()
                    .appComponentProvider(AppComponentProvider.create(getActivity().getApplication()))
                    .activityModule(new ActivityModule(getActivity()))
                    .build();
        }
        this.component.inject(this);
	}
	
    public InterestsComponent getComponent() {
		return component;
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) { 
        this.injectDependencies();
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
    	final View root = inflater.inflate(AppResources.layout.fragment_update_profile_first_page, container, false);
    	bindViews(root);
    	return root;
    }

	@Override
	public Object getComponentObject() {
		return getComponent();
	}

}
