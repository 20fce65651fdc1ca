/*
 * When the fragment starts, it loads the offered interests and the member's stored choice in
 * parallel and hands both to its presenter, a RegistrationController. Saving goes through
 * InterestsFragment. When the hosting activity is the profile update, a successful save moves that
 * flow to its next page instead of taking the normal path.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.IdentityDependencies;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ForcedProfileUpdateHost;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileValidator;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestEntry;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestEntryConverter;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestsFragment;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationController;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The logged-in member's "interests": loads the interests offered and the member's choice from the
 * identity backend, and saves the new choice (InterestsFragment). On a profile update page the
 * host goes on to the next page once it is saved.
 */
public class InterestsBaseFragment extends InterestsFragment {
    private static final String INTERESTS = "interests";

    private Subscription loading;

    /**
     * Empty entries and an empty selection let InterestsFragment start before anything is loaded;
     * onStart fills them in later.
     */
    public InterestsBaseFragment() {
        Bundle args = new Bundle();
        args.putString("BUNDLE_NAME", INTERESTS);
        args.putParcelableArrayList("BUNDLE_ENTRIES", new ArrayList<InterestEntry>());
        args.putParcelableArrayList("BUNDLE_SELECTION", new ArrayList<InterestEntry>());
        setArguments(args);
    }

    @Override
    public void onStart() {
        // Read before super.onStart(). When it is not null, it replaces the stored choice once
        // loading ends, so a choice already on screen is kept.
        final List<InterestEntry> picked = shownSelection();
        super.onStart();
        IdentityDependencies dependencies = AppComponentProvider.create(getActivity().getApplication());
        ProfileValidator users = new ProfileValidator(dependencies.identityApi(), dependencies.authenticator(),
                dependencies.identityConfig().getRefreshTokenDelegate());
        // zip emits only when both requests succeed; an error from either one goes to showError,
        // and nothing is set on the presenter.
        loading = Observable.zip(dependencies.identityApi().fetchInterests().subscribeOn(Schedulers.io()), users.fetchUser(),
                (entries, user) -> {
                    // A member with no interests stored gets an empty list, so filterSelected
                    // never receives null.
                    List<Object> chosen = (List<Object>) user.profile.properties.get(INTERESTS);
                    return Pair.create(entries, new InterestEntryConverter(entries).filterSelected(
                            chosen == null ? new ArrayList<Object>() : chosen));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    RegistrationController controller = (RegistrationController) getMvpPresenter();
                    controller.setEntries(loaded.first);
                    controller.setSelection(picked != null ? picked : loaded.second);
                    controller.restoreSelection();
                }, this::showError);
    }

    @Override
    public void onStop() {
        // Drops a load still in flight so its result cannot reach a stopped fragment; onStart
        // always sets loading before this runs.
        loading.unsubscribe();
        super.onStop();
    }

    @Override
    public void onProfileUpdated() {
        // onPageCompleted sends the host's save event, which moves the profile update to its next
        // page.
        if (getActivity() instanceof ForcedProfileUpdateHost) {
            ((ForcedProfileUpdateHost) getActivity()).onPageCompleted();
        } else {
            super.onProfileUpdated();
        }
    }
}
