/*
 * Groups a form's FormFields with the FieldReader and FieldWriter that move data between a
 * ConsentsBinder and either a T or a UserConsentsRRO; read, readMap and both write methods only
 * delegate. FormFieldSetBuilder gathers fields, and its build() copies them in insertion order
 * into a new set.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;

/**
 * FormFieldSet class
 *
 * @param <T> represents class to which form fields are written,
 * and from which they are read
 */
public class FormFieldSet<T> {
    private final FieldReader<T> reader;
    private final FieldWriter<T> writer;
    private final List<FormField<T>> fields;

    protected FormFieldSet(FieldReader<T> reader, FieldWriter<T> writer) {
        this.reader = reader;
        this.writer = writer;
        this.fields = new ArrayList<>();
    }

    public T read(ConsentsBinder binder) {
        return reader.read(binder);
    }

    /**
     * Returns the set's own list, not a copy, so changes made through it affect this set.
     */
    public List<FormField<T>> getFields() {
        return fields;
    }

    protected void addField(FormField<T> field) {
        this.fields.add(field);
    }

    public void write(ConsentsBinder holder, T object) {
        writer.write(holder, object);
    }

    public void write(ConsentsBinder holder, UserConsentsRRO user) {
        writer.write(holder, user);
    }

    public HashMap<String, Object> readMap(ConsentsBinder binder) {
        return reader.readMap(binder);
    }

    public static class FormFieldSetBuilder<T> {
        private final FieldReader<T> reader;
        private final FieldWriter<T> writer;
        private final List<FormField<T>> fields;

        public FormFieldSetBuilder(FieldReader<T> reader, FieldWriter<T> writer) {
            this.reader = reader;
            this.writer = writer;
            this.fields = new ArrayList<>();
        }

        /**
         * Duplicates are kept, so adding the same field twice lists it twice.
         */
        public FormFieldSetBuilder addField(FormField<T> field) {
            this.fields.add(field);
            return this;
        }

        /**
         * Empties only the builder's list; sets built earlier keep their fields because build
         * copies each one into a new list.
         */
        public void clear() {
            this.fields.clear();
        }

        public FormFieldSet<T> build() {
            FormFieldSet<T> set = new FormFieldSet<>(reader, writer);

            for(FormField<T> f: fields)
                set.addField(f);

            return set;
        }
    }
}
