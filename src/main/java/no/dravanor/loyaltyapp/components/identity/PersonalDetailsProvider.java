package no.dravanor.loyaltyapp.components.identity;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;

/**
 * A form: its fields, and how what the member typed maps to T. getBinder() is the binder that
 * shows it now (see ConsentsAcceptancePresenter.createBinder).
 */
public class PersonalDetailsProvider<T> {
    private final FormFieldSet<T> form;
    private ConsentsBinder binder;

    public PersonalDetailsProvider(FormFieldSet<T> form) {
        this.form = form;
    }

    public List<FormField<T>> getFields() {
        return form.getFields();
    }

    public T map(ConsentsBinder binder) {
        return form.read(binder);
    }

    public void write(ConsentsBinder binder, T details) {
        form.write(binder, details);
    }

    public void write(ConsentsBinder binder, UserConsentsRRO consents) {
        form.write(binder, consents);
    }

    public ConsentsBinder getBinder() {
        return binder;
    }

    void setBinder(ConsentsBinder binder) {
        this.binder = binder;
    }
}
