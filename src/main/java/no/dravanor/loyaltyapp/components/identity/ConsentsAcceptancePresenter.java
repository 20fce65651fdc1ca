/*
 * Wires keyboard (IME) actions across a consents form so that the action key moves the user from
 * one text field to the next. bind() first splits the binder's fields into runs of consecutive
 * DynamicProfileField entries. It then links each run with next and done actions, and finally
 * makes the form's last field click the submit button. groupConsecutiveFields sets currentField,
 * which bindLastField reads, so grouping must run before that last step.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileField;

public class ConsentsAcceptancePresenter {
    /**
     * Null until groupConsecutiveFields has seen a field; afterwards it holds the last field that
     * call iterated, whatever its type.
     */
    private FieldErrorView currentField;
    private final String nextLabel;
    private final String doneLabel;

    public ConsentsAcceptancePresenter(String nextLabel, String doneLabel) {
        this.nextLabel = nextLabel;
        this.doneLabel = doneLabel;
    }

    /**
     * Runs of fewer than two fields are dropped. Example: A and B dynamic, C not, then D, E and F
     * dynamic gives [A,B] and [D,E,F]; a lone dynamic field between two others forms no group.
     */
    private List<List<TextView>> groupConsecutiveFields(Collection<FieldErrorView> fields) {
        List<List<TextView>> tmp = new ArrayList<>();
        List<TextView> group = new ArrayList<>();

        for(FieldErrorView f: fields) {
            currentField = f;
            // Only DynamicProfileFields are collected
            if(f instanceof DynamicProfileField) {
                group.add(((DynamicProfileField) f).getView());
            } else {
                if(group.size() > 1) {
                    tmp.add(group);
                }

                // Reset the grouping state
                group = new ArrayList<>();
            }
        }

        if(group.size() > 1) {
            tmp.add(group);
        }

        return tmp;
    }

    private void bindLastField(Button submitAction) {
        if(currentField != null) {
            if(currentField instanceof DynamicProfileField) {
                // Runs after linkFields on the same view, so its new editor listener and action
                // label replace any done action bound there.
                bindButtonClick(((DynamicProfileField) currentField).getView(), submitAction);
            }
        }
    }

    private void bindButtonClick(TextView view, Button button) {
        ImeActionBinder binder = new ImeActionBinder(view);
        // The button's text becomes the action label and its id the action id, so the listener
        // reacts only to that id.
        binder.clickOn(button.getText().toString(), button.getId());
        binder.apply();
    }

    private void bindDoneAction(String label, TextView next) {
        ImeActionBinder binder = new ImeActionBinder(next);
        binder.clearFocusOn(label, next.getId());
        binder.apply();
    }

    private void bindNextAction(String label, TextView current, TextView next) {
        ImeActionBinder binder = new ImeActionBinder(current);
        binder.focusNext(label, next.getId());
        binder.apply();
    }

    /**
     * For [D,E,F], D focuses E, E focuses F, and F gets the done action that clears focus and
     * hides the keyboard. An empty or one-item list leaves next null, so no done action is bound.
     */
    private void linkFields(List<TextView> fields) {
        TextView current = null, next = null;
        try {
            int lastIndex = fields.size() - 1;
            for (int i = 0; i < lastIndex; i++) {
                current = fields.get(i);
                next = fields.get(i + 1);

                bindNextAction(nextLabel, current, next);
            }

            if (next != null) {
                bindDoneAction(doneLabel, next);
            }
        } catch (IndexOutOfBoundsException e) {
           throw new RuntimeException("There is nothing to navigate between, because form does not contain any EditText fields!");
        }
    }

    /**
     * Shows the form's fields in the container.
     */
    public ConsentsBinder createBinder(ViewGroup container, PersonalDetailsProvider provider) {
        return new ConsentsBinder(container, provider);
    }

    public void bind(ConsentsBinder binder, Button actionButton) {
        List<List<TextView>> groups = groupConsecutiveFields(binder.getFields());
        for(List<TextView> g: groups) {
           linkFields(g);
        }

        bindLastField(actionButton);
    }
}
