/*
 * Holds one form field's configuration. A FieldBinder moves the field's value between a
 * UserConsentsRRO, the view and a map under its key, alongside an optional validator, picker,
 * listener and dynamic profile config. FieldErrorView.validate first marks the view valid and then
 * calls validate() here. This method only reports failures, through showError, which marks the
 * view invalid.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileConfig;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerConfig;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerListener;
import no.dravanor.loyaltyapp.components.identity.validation.FieldValidator;

/**
 * Form Field class
 *
 * @param <M> represents object type from which data is fetched
 */
public class FormField<M> {
	private final FieldBinder<M> binder;
	private final FieldValidator validator;
	private final PickerConfig picker;
	private final PickerListener listener;
	private final DynamicProfileConfig dynamicProfile;
	private int errorMessageResId;
	private boolean required;
	/**
	 * liveValidation and enabled start true and required starts false; FormFieldBuilder overwrites
	 * all three after construction.
	 */
	private boolean liveValidation = true;
	private boolean enabled = true;

	protected FormField(FieldBinder<M> binder, FieldValidator validator, PickerConfig picker, DynamicProfileConfig profile, PickerListener listener) {
		this.binder = binder;
		this.validator = validator;
		this.picker = picker;
		this.dynamicProfile = profile;
		this.listener = listener;
	}

	private String getErrorMessage(Context context) {
		// The resource id comes from FormFieldBuilder, which demands a nonzero id only when a
		// validator is set.
		return context.getString(errorMessageResId);
	}

	public DynamicProfileConfig getDynamicProfile() {
		return dynamicProfile;
	}

	public void setErrorMessageResId(int resId) {
		this.errorMessageResId = resId;
	}

	public void validate(FieldErrorView field) {
		// Outcome by case: required with a validator fails on empty or rejected text, and required
		// alone fails only on empty. A validator alone lets empty pass and checks anything else;
		// with neither set, the field always passes. Example: an optional field with a validator
		// passes on "", while "abc" goes to the validator.
		boolean isEmpty = TextUtils.isEmpty(field.getValue());
		boolean isValid = true;
		if (required && validator != null) {
			isValid = !isEmpty && validator.isValid(field.getValue());
		}  else if (required) {
			isValid = !isEmpty;
		} else if (validator != null) {
			isValid = isEmpty || validator.isValid(field.getValue());
		}

		if (!isValid)
			field.showError(getErrorMessage(field.getContext()));
	}

	protected void setRequired(boolean required) {
		this.required = required;
	}

	public PickerConfig getPicker() {
		return picker;
	}

	public void setLiveValidation(boolean liveValidation) {
		this.liveValidation = liveValidation;
	}

	public PickerListener getListener() {
		return listener;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getFieldKey() {
		return binder.getKey();
	}

	public String getDescription() {
		// A key of "email" gives "field:email".
		return "field:" + getFieldKey();
	}

	public FieldBinder<M> getBinder() {
		return binder;
	}

	public boolean isRequired() {
		return required;
	}

	public boolean isLiveValidation() {
		return liveValidation;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public interface FieldBinder<M> {
		String getKey();

		void bindFromRro(UserConsentsRRO model, FieldErrorView view);

		void bindToMap(FieldErrorView view, HashMap<String, Object> map);
	}
}
