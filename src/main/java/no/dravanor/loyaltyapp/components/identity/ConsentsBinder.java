/*
 * Builds one view per form field into a container that it clears first. The views are kept in a
 * LinkedHashMap by field key, so iteration follows the form's order, and the binder then registers
 * itself as the form's binder. Callers look up a field by key, or iterate all fields to validate
 * them or clear their errors. attach and detach record the hosting screen's FragmentManager, and
 * isAttached reports whether one is set.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.FragmentManager;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.LinkedHashMap;

import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileField;

/**
 * Shows a form's fields in a container, one view each in the form's order, and validates them.
 * Its pickers open only while it is attached to a screen's FragmentManager.
 */
public class ConsentsBinder {
    private final PersonalDetailsProvider<?> form;
    private final LinkedHashMap<String, FieldErrorView> fields = new LinkedHashMap<>();
    private FragmentManager fragmentManager;

    public ConsentsBinder(ViewGroup container, PersonalDetailsProvider<?> form) {
        this.form = form;
        // Clearing first means rebuilding a form into the same container does not keep the views
        // from the last build.
        container.removeAllViews();
        for (FormField<?> field : form.getFields()) {
            // If two fields share a key, the map keeps only the view created later.
            fields.put(field.getFieldKey(), DynamicProfileField.create(container, field, this));
        }
        // Runs last, so the form gets its binder only after every field view exists.
        form.setBinder(this);
    }

    public Collection<FieldErrorView> getFields() {
        return fields.values();
    }

    public FieldErrorView getField(String key) {
        return fields.get(key);
    }

    public PersonalDetailsProvider<?> getForm() {
        return form;
    }

    public void attach(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void detach() {
        fragmentManager = null;
    }

    public boolean isAttached() {
        return fragmentManager != null;
    }

    public void clearErrors() {
        for (FieldErrorView field : fields.values()) {
            field.clearError();
        }
    }

    /**
     * Checks every field the member can change.
     */
    public void validate() {
        for (FieldErrorView field : fields.values()) {
            if (field.isEnabled()) {
                field.validate();
            }
        }
    }

    /**
     * Checks every field, disabled ones included, unlike validate(); returns true for a form with
     * no fields.
     */
    public boolean isValid() {
        for (FieldErrorView field : fields.values()) {
            if (!field.isValid()) {
                return false;
            }
        }
        return true;
    }
}
