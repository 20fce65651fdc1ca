/*
 * Wraps a platform FragmentManager to put profile fragments into the contentView container under
 * fixed tags, which the find methods use to locate them again. Personal details is added without a
 * back-stack entry as the base layer, while interests, multi-choice and terms are added over it
 * with back-stack entries and slide animations, so popBackStack removes the top sub-screen. The
 * IfMissing variants check the tag first so repeated calls do not stack copies of the same screen.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsBaseFragment;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestsFragment;
import no.dravanor.loyaltyapp.components.identity.registration.BaseRegistrationFragment;

public class ProfileFragmentNavigator {
    /**
     * Each tag names one slot; the find methods depend on these staying distinct.
     */
    private static final String TAG_PERSONAL_DETAILS_FRAGMENT = "fragments.personal_details";
    private static final String TAG_INTERESTS_FRAGMENT = "fragments.interests";
    private static final String TAG_MULTI_CHOICE_FRAGMENT = "fragments.multi_choice_property";
    private static final String TAG_TERMS_FRAGMENT = "fragments.terms_and_conditions";

    private final FragmentManager fragmentManager;


    public ProfileFragmentNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void popBackStack() {
        // The guard skips the pop on an empty stack; popBackStackImmediate runs synchronously, so
        // the caller sees the fragment removed on return.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        }
    }

    public Fragment findPersonalDetailsFragment() {
        return fragmentManager.findFragmentByTag(TAG_PERSONAL_DETAILS_FRAGMENT);
    }

    public InterestsBaseFragment findInterestsFragment() {
        // The casts assume the tagged fragment has the expected type; the result is null when
        // nothing carries the tag.
        return (InterestsBaseFragment) fragmentManager.findFragmentByTag(TAG_INTERESTS_FRAGMENT);
    }

    public BaseRegistrationFragment findMultiChoiceFragment() {
        return (BaseRegistrationFragment) fragmentManager.findFragmentByTag(TAG_MULTI_CHOICE_FRAGMENT);
    }

    public TermsAndConditionsFragment findTermsFragment() {
        return (TermsAndConditionsFragment) fragmentManager.findFragmentByTag(TAG_TERMS_FRAGMENT);
    }

    /**
     * No back-stack entry is added, so back does not remove the base fragment; commit is
     * asynchronous unless pending transactions are executed.
     */
    public void addPersonalDetails(Fragment fragment) {
        fragmentManager.beginTransaction()
                .add(R.id.contentView, fragment, TAG_PERSONAL_DETAILS_FRAGMENT)
                .commit();
    }

    public void addInterests(InterestsBaseFragment fragment) {
        // setCustomAnimations applies to operations added after it, so it comes before add: the
        // sub-screen slides in from the right on entry and slides out when popped, while the
        // screen underneath is not animated.
        fragmentManager.beginTransaction()
                .addToBackStack(TAG_INTERESTS_FRAGMENT)
                .setCustomAnimations(R.anim.slide_in_right, R.anim.none, R.anim.none, R.anim.slide_out_right)
                .add(R.id.contentView, fragment, TAG_INTERESTS_FRAGMENT)
                .commit();
    }

    /**
     * Only adds when no fragment carries the interests tag.
     */
    public void addInterestsIfMissing(InterestsBaseFragment fragment) {
        if (findInterestsFragment() == null) {
            addInterests(fragment);
        }
    }

    public void addTerms(TermsAndConditionsFragment fragment) {
        fragmentManager.beginTransaction()
                .addToBackStack(TAG_TERMS_FRAGMENT)
                .setCustomAnimations(R.anim.slide_in_right, R.anim.none, R.anim.none, R.anim.slide_out_right)
                .add(R.id.contentView, fragment, TAG_TERMS_FRAGMENT)
                .commit();
    }

    public void addTermsIfMissing(TermsAndConditionsFragment fragment) {
        if (findTermsFragment() == null) {
            addTerms(fragment);
        }
    }

    public void addMultiChoice(BaseRegistrationFragment fragment) {
        fragmentManager.beginTransaction()
                .addToBackStack(TAG_MULTI_CHOICE_FRAGMENT)
                .setCustomAnimations(R.anim.slide_in_right, R.anim.none, R.anim.none, R.anim.slide_out_right)
                .add(R.id.contentView, fragment, TAG_MULTI_CHOICE_FRAGMENT)
                .commit();
    }

    public void addMultiChoiceIfMissing(BaseRegistrationFragment fragment) {
        if (findMultiChoiceFragment() == null) {
            addMultiChoice(fragment);
        }
    }

    /**
     * On the first call the fragment is added and pending transactions run at once, so
     * findPersonalDetailsFragment finds it right away; later calls only issue a show transaction
     * for the passed fragment.
     */
    public void showFragment(final Fragment f) {
        if (findPersonalDetailsFragment() == null) {
            addPersonalDetails(f);
            fragmentManager.executePendingTransactions();
        } else {
            fragmentManager.beginTransaction().show(f).commit();
        }
    }

    /**
     * Used when restoring view state; does nothing if no multi-choice fragment exists or its view
     * is not created, and the cast requires that fragment to be an InterestsFragment.
     */
    public void bringMultiChoiceToFront() {

        InterestsFragment interestsFragment = (InterestsFragment)findMultiChoiceFragment();
        if (interestsFragment != null && interestsFragment.getView() != null) {
            View v = interestsFragment.getView();
            v.bringToFront();

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Before KitKat, force the parent to lay out and redraw
                ViewGroup parent = (ViewGroup) v.getParent();
                parent.requestLayout();
                parent.invalidate();
            }
        }
    }
}
