/*
 * Declares a staged builder for FormField in which each interface exposes only the next step. A
 * caller must give a binder, then a picker choice, a listener choice, a validator choice and a
 * dynamic profile config before the options step and build() become reachable.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileConfig;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerConfig;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerListener;
import no.dravanor.loyaltyapp.components.identity.validation.FieldValidator;

public class FieldBuilder {
	public interface FieldStep<T> {
		PickerStep<T> binder(FormField.FieldBinder<T> binder);
	}

	public interface PickerStep<T> {
		PickerListenerStep<T> picker(PickerConfig picker);

		PickerListenerStep<T> noPicker();
	}

	public interface PickerListenerStep<T> {
		ValidatorStep<T> listener(PickerListener listener);

		ValidatorStep<T> noListener();
	}

	public interface ValidatorStep<T> {
		DynamicProfileStep<T> validator(FieldValidator validator);

		DynamicProfileStep<T> noValidator();
	}

	public interface DynamicProfileStep<T> {
		FieldOptionsStep<T> dynamicProfile(DynamicProfileConfig dynamicProfile);
	}

	/**
	 * Each option returns this same step, so options can be set in any order, more than once, or
	 * not at all.
	 */
	public interface FieldOptionsStep<T> {
		FieldOptionsStep<T> errorMessage(int errorMessageResId);
		FieldOptionsStep<T> required(boolean required);
		FieldOptionsStep<T> liveValidation(boolean liveValidation);
		FieldOptionsStep<T> enabled(boolean enabled);
		FormField<T> build();
	}
}
