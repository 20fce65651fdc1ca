/*
 * Base for a fragment page that shows the entries of one property as a multiple-choice list and
 * submits the checked ones. The order of the lifecycle matters. onCreate injects, creates the
 * presenter and reads the property name. onViewCreated binds the list and the submit button.
 * onStart attaches the view and feeds the presenter, which must also be a RegistrationController,
 * the entries and a starting selection. onStop detaches it. The presenter answers through the
 * InterestsView methods: showEntries, showSelection and the progress calls.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerCallback;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestEntry;
import no.dravanor.loyaltyapp.components.mvp.MvpView;

/**
 * A page where the member picks interests from a list (arguments "BUNDLE_NAME": the property,
 * "BUNDLE_ENTRIES", "BUNDLE_SELECTION"), driven by a RegistrationController. The layout has the
 * list (interests_list) and the submit button (interests_submit); submitting gives the selection
 * to the picker callback and the presenter.
 */
public abstract class BaseRegistrationFragment extends Fragment implements InterestsView {
    /**
     * Optional; when set, it hears of a submit before the presenter does.
     */
    protected PickerCallback<List<InterestEntry>> pickerCallback;
    protected String propertyName;
    protected SelectionAdapter selectionAdapter;
    /**
     * Created once per fragment instance in onCreate and kept for the fragment's lifetime.
     */
    private com.hannesdorfmann.mosby3.mvp.MvpPresenter presenter;
    private View submit;

    protected abstract void injectDependencies();

    public abstract com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter();

    /**
     * The presenter as the project's presenter contract.
     */
    public abstract MvpView getMvpView();

    public com.hannesdorfmann.mosby3.mvp.MvpPresenter getMvpPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected before super.onCreate and before createPresenter, so the
        // presenter factory can use the injected fields.
        injectDependencies();
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // Without arguments the property name stays null, and onStart skips feeding the
        // controller.
        propertyName = getArguments() != null ? getArguments().getString("BUNDLE_NAME") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_interests_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter sets the list to multiple choice and attaches itself, so the list must exist
        // before onStart reads from it.
        selectionAdapter = new SelectionAdapter((ListView) view.findViewById(R.id.interests_list));
        submit = view.findViewById(R.id.interests_submit);
        submit.setOnClickListener(v -> onSubmit());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStart() {
        super.onStart();
        // Paired with the detach in onStop, so the view is attached only while the fragment is
        // started.
        getMvpView().attach(this);
        if (getArguments() != null) {
            // The cast requires createPresenter to return an object that also implements
            // RegistrationController; it is reached only when arguments exist.
            RegistrationController controller = (RegistrationController) presenter;
            // The checks on screen are read before the controller gets the entries, so they take
            // precedence over BUNDLE_SELECTION.
            List<InterestEntry> selection = shownSelection();
            controller.setEntries(getArguments().<InterestEntry>getParcelableArrayList("BUNDLE_ENTRIES"));
            controller.setSelection(selection != null ? selection
                    : getArguments().<InterestEntry>getParcelableArrayList("BUNDLE_SELECTION"));
            // Called last, after both entries and selection are set on the controller.
            controller.restoreSelection();
        }
    }

    @Override
    public void onStop() {
        // Passes false to detach on every stop.
        getMvpView().detach(false);
        super.onStop();
    }

    /**
     * The picks the list shows, or null while it shows no entries (before the first start), so a
     * restart keeps picks the member has not saved yet.
     */
    protected List<InterestEntry> shownSelection() {
        // Example: on the first start the list is empty, so null is returned and BUNDLE_SELECTION
        // is used. After a stop and start with five entries and two checked, those two are
        // returned, even if they were never saved.
        return selectionAdapter.getCount() > 0 ? selectionAdapter.getSelectedItems() : null;
    }

    protected void onSubmit() {
        // The checked entries are read in list order when submit is pressed.
        List<InterestEntry> selection = selectionAdapter.getSelectedItems();
        if (pickerCallback != null) {
            // The callback receives the selection and the property name before the presenter is
            // asked to save.
            pickerCallback.onValueSelected(selection, propertyName);
        }
        ((RegistrationController) presenter).submit(propertyName, selection);
    }

    protected void closePage() {
        // Returns to the previous page by popping this fragment's manager's back stack.
        getFragmentManager().popBackStack();
    }

    @Override
    public void showEntries(List<InterestEntry> entries) {
        // The list is emptied first, so showing the entries again does not add them twice.
        selectionAdapter.clear();
        selectionAdapter.addAll(entries);
    }

    @Override
    public void showSelection(List<InterestEntry> selection) {
        // Only sets the checks; the entries must already be shown for any row to match.
        selectionAdapter.select(selection);
    }

    @Override
    public void showProgress() {
        // Submit stays disabled until hideProgress, which keeps a second save from starting while
        // one is running.
        submit.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        submit.setEnabled(true);
    }

    /**
     * The entries of a multiple-choice list, shown by name.
     */
    protected static class SelectionAdapter extends ArrayAdapter<InterestEntry> {
        private final ListView list;

        SelectionAdapter(ListView list) {
            // Uses the platform's checkable list row so that ListView tracks the checked state of
            // each row.
            super(list.getContext(), android.R.layout.simple_list_item_multiple_choice);
            this.list = list;
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            list.setAdapter(this);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            // Each row shows the entry's name.
            view.setText(getItem(position).getName());
            return view;
        }

        public List<InterestEntry> getSelectedItems() {
            List<InterestEntry> selected = new ArrayList<>();
            // Walks every position and keeps the checked ones, so the result follows list order.
            for (int i = 0; i < getCount(); i++) {
                if (list.isItemChecked(i)) {
                    selected.add(getItem(i));
                }
            }
            return selected;
        }

        void select(List<InterestEntry> selection) {
            // A null selection leaves every check as it is. Otherwise every row is set checked or
            // unchecked. Matching uses InterestEntry.equals, which compares ids only, so an entry
            // with the same id but a different name still counts as picked.
            for (int i = 0; selection != null && i < getCount(); i++) {
                list.setItemChecked(i, selection.contains(getItem(i)));
            }
        }
    }
}
