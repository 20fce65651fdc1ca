/*
 * Feeds the profile update's pages to a ViewPager as platform fragments: position 0 is the intro,
 * and position n is built from pages.get(n - 1). The adds and removes made during one pager update
 * are batched in a single transaction, which finishUpdate commits.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The profile update's pages: the intro (FirstPageFragment), then one page per model. The pages
 * are the activity's fragments, added to the pager as it shows them.
 */
public class ProfilePagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final List<ProfileUpdatePageModel> pages;
    /**
     * Fragments currently in the pager, by position; instantiateItem puts them in and destroyItem
     * takes them out.
     */
    private final SparseArray<Fragment> shown = new SparseArray<>();
    private FragmentTransaction transaction;

    public ProfilePagerAdapter(FragmentManager fragmentManager, List<ProfileUpdatePageModel> pages) {
        this.fragmentManager = fragmentManager;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size() + 1;
    }

    /**
     * The page shown at this position, null when the pager dropped it.
     */
    public Fragment getItemAt(int position) {
        return shown.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, with two models, positions 1 and 2 get pages.get(0) and pages.get(1); the
        // page also receives its position.
        Fragment fragment = position == 0 ? FirstPageFragment.newInstance()
                : ProfileUpdatePageFragment.createPage(pages.get(position - 1), position);
        transaction().add(container.getId(), fragment);
        shown.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        transaction().remove((Fragment) object);
        shown.remove(position);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Runs at once, so the fragments have views before isViewFromObject compares them;
            // commitAllowingStateLoss does not throw when the activity's state has already been
            // saved.
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    /**
     * Opened lazily, so one transaction collects every change made during a pager update.
     */
    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }
}
