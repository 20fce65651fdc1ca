package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

/**
 * SHOULD be extended by each field inner
 * implementation to be integrated with
 * validation and error display functionality.
 *
 * This class serves as a basis for implementing
 * validation coupling view field, as well as
 * field holder that would be return in a list so
 * that core functionality can be extended through
 * registering a delegate to work with the field
 *
 * For e. g. validation functionality can be
 * attached field by field, whilst that validation
 * delegate itself, would rely on the field
 * implementations to fire events
 */
public abstract class FieldErrorView<V extends View> implements FieldView {
    /**
     * Starts valid. It is set false only by showError and reset to true at the start of validate.
     */
    private boolean valid;
    private String errorMessage;
    private final FormField field;
    protected final V view;

    public FieldErrorView(FormField field, V view) {
        this.field = field;
        this.view = view;
        valid = true;
    }

    public void startAnimation(Animation animation) {
        view.startAnimation(animation);
    }

    /**
     * To be overwritten if anyone else wants to customize its label behavior
     *
     * Will append to given label TextView indication that the field is
     * required. Should only give visual hint and should not handle validation
     *
     * @param label - required field
     */
    protected void appendRequiredMark(TextView label) {
        if(label == null) return;

        // Appends on every call, so calling twice gives "Name * *".
        String text = label.getText() + " *";
        label.setText(text);
    }

    /**
     * To be overwritten if anyone else wants to customize its error showing mechanism
     *
     * Will show the error message, animation, and visual indicator that the
     * validation did not succeed
     *
     * By default, animation is used to give indication that the field is not valid
     *
     * @param error - user defined text that might hint why the field is invalid
     */
    protected void animateError(String error) {
        // A null error skips the animation. clearError relies on this, so by default it shows
        // nothing and leaves the valid flag unchanged.
        if(error != null) {
            Context context = getContext();
            Animation animation = AnimationUtils.loadAnimation(context, AppResources.Animations.shake);
            view.startAnimation(animation);
        }
    }

    @Override
    public void showError(String error) {
        valid = false;
        animateError(error);
    }

    /**
     * Shows the message set by setErrorMessage.
     */
    public void showError() {
        showError(errorMessage);
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFieldKey() {
        return field.getFieldKey();
    }

    public abstract void setValue(String value);

    @Override
    public boolean isEnabled() {
        // Enabled state comes from the FormField configuration, not from the view.
        return field.isEnabled();
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void validate() {
        // Reset first, so a previously invalid field counts as valid unless field.validate calls
        // showError again.
        valid = true;
        field.validate(this);
    }

    @Override
    public void clearError() {
        animateError(null);
    }

    @Override
    public V getView() {
        return view;
    }

    public FormField getField() {
        return field;
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    public void requestFocus() {
        view.requestFocus();
    }

    public abstract String getValue();
}
