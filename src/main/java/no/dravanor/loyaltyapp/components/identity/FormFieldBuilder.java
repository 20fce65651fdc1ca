/*
 * Implements every FieldBuilder stage on one mutable object. Each stage method stores its argument
 * and returns this under the next stage's type, so the compiler enforces the order while all state
 * sits in these fields. build() checks that a validator has an error message, then creates a
 * FormField and copies the options in through its setters.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.FieldBuilder.DynamicProfileStep;
import no.dravanor.loyaltyapp.components.identity.FieldBuilder.FieldOptionsStep;
import no.dravanor.loyaltyapp.components.identity.FieldBuilder.FieldStep;
import no.dravanor.loyaltyapp.components.identity.FieldBuilder.PickerListenerStep;
import no.dravanor.loyaltyapp.components.identity.FieldBuilder.PickerStep;
import no.dravanor.loyaltyapp.components.identity.FieldBuilder.ValidatorStep;
import no.dravanor.loyaltyapp.components.identity.FormField.FieldBinder;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileConfig;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerConfig;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerListener;
import no.dravanor.loyaltyapp.components.identity.validation.FieldValidator;

public class FormFieldBuilder<T> implements FieldStep<T>, PickerStep<T>,
		PickerListenerStep<T>, FieldOptionsStep<T>,
		ValidatorStep<T>, DynamicProfileStep<T> {
	private FieldBinder<T> binder;
	private FieldValidator validator;
	private PickerConfig picker;
	private DynamicProfileConfig dynamicProfile;
	private PickerListener listener;
	private int errorMessageResId;
	private boolean required = false;
	private boolean liveValidation = true;
	private boolean enabled = true;

	/**
	 * Private so that instances start from builder(), which hands back only the first stage.
	 */
	private FormFieldBuilder() {}

	public static <T> FieldStep<T> builder() {
		return new FormFieldBuilder<>();
	}

	@Override
	public PickerStep<T> binder(FieldBinder<T> binder) {
		this.binder = binder;
		return this;
	}

	@Override
	public FormField<T> build() {
		// A validator needs a message because FormField.validate reports a failure with text
		// looked up from errorMessageResId; 0 here means no message was given.
		if (validator != null && errorMessageResId == 0) {
			throw new IllegalStateException("Validator is set but error message is missing");
		}

		// Each call makes a new FormField sharing the same binder, validator, picker and listener
		// objects, so one builder can produce several fields with the options set so far.
		FormField<T> field = new FormField<>(binder, validator, picker, dynamicProfile, listener);
		field.setRequired(required);
		field.setLiveValidation(liveValidation);
		field.setErrorMessageResId(errorMessageResId);
		field.setEnabled(enabled);
		return field;
	}

	@Override
	public FieldOptionsStep<T> enabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	@Override
	public FieldOptionsStep<T> required(boolean required) {
		this.required = required;
		return this;
	}

	@Override
	public FieldOptionsStep<T> liveValidation(boolean liveValidation) {
		this.liveValidation = liveValidation;
		return this;
	}

	@Override
	public FieldOptionsStep<T> errorMessage(int errorMessageResId) {
		this.errorMessageResId = errorMessageResId;
		return this;
	}

	/**
	 * The no-choice stages store nothing and leave that member null; a null validator makes
	 * FormField.validate check only the required flag.
	 */
	@Override
	public ValidatorStep<T> noListener() {
		return this;
	}

	@Override
	public ValidatorStep<T> listener(PickerListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public DynamicProfileStep<T> noValidator() {
		return this;
	}

	@Override
	public DynamicProfileStep<T> validator(FieldValidator validator) {
		this.validator = validator;
		return this;
	}

	@Override
	public PickerListenerStep<T> noPicker() {
		return this;
	}

	@Override
	public PickerListenerStep<T> picker(PickerConfig picker) {
		this.picker = picker;
		return this;
	}

	@Override
	public FieldOptionsStep<T> dynamicProfile(DynamicProfileConfig dynamicProfile) {
		this.dynamicProfile = dynamicProfile;
		return this;
	}
}
