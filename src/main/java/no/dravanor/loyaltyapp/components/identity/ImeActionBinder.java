package no.dravanor.loyaltyapp.components.identity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.KeyboardUtils;

/**
 * To be used for binding IME actions to TextView (EditText),
 * so that you can call {@link #apply()} to apply an IME (input method action)
 * to clear focus on currently listened field, and focus onto the
 * next field with id provided in {@link #focusNext(String, int)}
 */
public class ImeActionBinder {
    /**
     * Entries keep insertion order. The first entry supplies the default label, and for any action
     * id the first matching entry wins.
     */
    private ActionBindings actions;

    private final TextView textView;

    /**
     * Constructs the binder
     *
     * @param textView the TextView
     */
    public ImeActionBinder(TextView textView) {
        this.textView = textView;
        this.actions = new ActionBindings();
    }

    /**
     *
     * Will apply the current bindings to listen to specified field.
     * It might also overwrite the current IME action label and
     * input type (to apply new action label in case of currently
     * focused field).
     */
    public ImeActionBinder apply() {
        // Replaces any editor action listener already set on the text view, so only the last
        // applied binder is active.
        textView.setOnEditorActionListener(actions.createListener());
        // Requires at least one bound action. With none, entries.get(0) throws
        // IndexOutOfBoundsException.
        applyDefaultLabel();
        return this;
    }

    /**
     * Moves the focus to the other field in given {@link String} action
     *
     * @param optionLabel the text of the action button
     * @param view the next field
     * @return instance of the {@link ImeActionBinder}
     */
    public ImeActionBinder focusNext(String optionLabel, int view) {
        addAction(optionLabel, view, new Runnable() {
            @Override
            public void run() {
                // The target is looked up from the root view when the action fires, so it may live
                // anywhere in the window. A missing view is silently ignored.
                View nextView = textView.getRootView().findViewById(view);
                if (nextView != null) {
                    nextView.requestFocus();
                }
            }
        });

        return this;
    }

    /**
     * Allows adding custom input action label with custom action to be triggered
     * on fired input method action
     *
     * @param optionLabel the text of the action button
     * @param action to be executed when action button in IME is clicked
     * @return instance of the {@link ImeActionBinder}
     */
    public ImeActionBinder addAction(String optionLabel, int imeOptions, Runnable action) {
        actions.add(optionLabel, imeOptions, action);

        return this;
    }

    /**
     * Applies the input action label of the first action matching given IME options.
     */
    public void applyLabel(int imeOptions) {
        // Only the first matching entry's label is applied. With no match, the current label stays
        // unchanged.
        for (ActionEntry entry : actions.entries) {
            if (entry.matches(imeOptions)) {
                textView.setImeActionLabel(entry.label, entry.actionId);
                break;
            }
        }
    }

    /**
     * Adds an IME action to the keyboard upon clicking which, given {@link View} gets clicked
     *
     * @param optionLabel custom IME action name
     * @param view target {@link View} to click when action is executed
     * @return current instance of the {@link ImeActionBinder}
     */
    public ImeActionBinder clickOn(String optionLabel, int view) {
        addAction(optionLabel, view, new Runnable() {
            @Override
            public void run() {
                View nextView = textView.getRootView().findViewById(view);
                if (nextView != null) {
                    nextView.performClick();
                }
            }
        });

        return this;
    }


    /**
     * Resets the custom created {@link ImeActionBinder} to default by setting to custom
     * input action label of first {@link ActionEntry} and then updating
     * IME input type if focused, so that the IME picks up the label.
     */
    public void applyDefaultLabel() {
        ActionEntry entry = actions.entries.get(0);
        textView.setImeActionLabel(entry.label, entry.actionId);

        // If field is focused already, update the IME input type
        if (textView.hasFocus()) {
            // Setting the input type to its own value makes an already visible keyboard re-read
            // the new action label. An unfocused field picks the label up when it gains focus.
            textView.setInputType(textView.getInputType());
        }
    }

    /**
     * A shortcut method to clear focus on the field ID
     *
     * @param optionLabel custom IME action name
     * @param view field ID to clear the focus on
     *
     * @return current instance of {@link ImeActionBinder}
     */
    public ImeActionBinder clearFocusOn(String optionLabel, final int view) {
        addAction(optionLabel, view, new Runnable() {
            @Override
            public void run() {
                View nextView = textView.getRootView().findViewById(view);
                if (nextView != null) {
                    nextView.clearFocus();
                    // The keyboard is hidden only when the target view is found.
                    KeyboardUtils.hideKeyboard(textView);
                }
            }
        });

        return this;
    }

    /**
     * Holds the list of IME actions bound to {@link ImeActionBinder#textView}
     */
    public static class ActionBindings {
        private List<ActionEntry> entries;

        public ActionBindings() {
            this.entries = new ArrayList<>();
        }

        /**
         * Creates editor action listener to bind all actions on Enter key pressed event
         * to this {@link ImeActionBinder}s {@link ImeActionBinder#textView}
         *
         * @return created {@link TextView.OnEditorActionListener} added to {@link ImeActionBinder#textView}
         */
        public TextView.OnEditorActionListener createListener() {
            return new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    // Returns true only when an entry handles the id. Unmatched actions fall
                    // through to the default editor handling.
                    for (ActionEntry entry : entries) {
                        // If action is found, execute the action and return
                        if (entry.matches(actionId)) {
                            entry.run();
                            return true;
                        }
                    }

                    return false;
                }
            };
        }

        /**
         * Adds custom IME action to the {@link ImeActionBinder#textView}
         *
         * @param label text for the IME action
         * @param actionId IME id for the current action
         * @param action custom action to be executed
         * @return current {@link ActionBindings} instance to be chained
         */
        public ActionBindings add(String label, int actionId, Runnable action) {
            // Duplicate ids are not rejected; the earlier entry shadows later ones.
            entries.add(new ActionEntry(label, actionId, action));

            return this;
        }
    }

    /**
     * Creates a single IME option with a custom runnable
     */
    private static class ActionEntry {
        private final String label;
        private final int actionId;
        private final Runnable action;

        public ActionEntry(String label, int actionId, Runnable action) {
            this.label = label;
            this.actionId = actionId;
            this.action = action;
        }

        /**
         * Runs the IME action
         */
        public void run() {
            action.run();
        }

        /**
         * Compares given IME option with the action ID of the current action
         *
         * @param imeOptions the IME option to compare to
         * @return true if the IME is the same, otherwise - false
         */
        public boolean matches(int imeOptions) {
            // Exact equality only, so an id combined with other option flags does not match.
            return actionId == imeOptions;
        }
    }
}
