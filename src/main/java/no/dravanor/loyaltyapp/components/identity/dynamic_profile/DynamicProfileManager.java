/*
 * Turns a map of member schema properties into a PersonalDetailsProvider form. init must run
 * first: it groups the activity's pickers by field name into kinds. createProvider then uses those
 * kinds to set each field's required and enabled state before the controller builds the field. The
 * inner Details reads the filled-in form back into properties and consents, and writes backend
 * data into it, through each field's binder.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.ConsentsBinder;
import no.dravanor.loyaltyapp.components.identity.FieldErrorView;
import no.dravanor.loyaltyapp.components.identity.FieldReader;
import no.dravanor.loyaltyapp.components.identity.FieldWriter;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormFieldSet;
import no.dravanor.loyaltyapp.components.identity.IdentityPicker;
import no.dravanor.loyaltyapp.components.identity.PersonalDetailsProvider;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerConfig;

/**
 * Builds forms of member schema properties. The activity's pickers say which properties come from
 * the login (shown, not changeable) and which are required or optional whatever the schema says;
 * the properties the pickers take on pages of their own (e.g. "interests") and, when the config
 * names the profile fields, the others are left out.
 */
public class DynamicProfileManager {
    private final IdentityPicker identityPicker;
    private final DynamicProfileController controller;
    private final List<String> profileFields;
    /**
     * Maps a field name to every kind the pickers give it; one field may carry several, such as
     * LOGIN and REQUIRED.
     */
    private final Map<String, List<PickerConfig.Kind>> kinds = new HashMap<>();

    public DynamicProfileManager(IdentityPicker identityPicker, DynamicProfileController controller, List<String> profileFields) {
        this.identityPicker = identityPicker;
        this.controller = controller;
        this.profileFields = profileFields;
    }

    /**
     * Reads the activity's pickers; before the first form.
     */
    public void init() {
        // Cleared first so that calling init again does not add each picker's kind twice.
        kinds.clear();
        for (PickerConfig picker : identityPicker.getPickers()) {
            if (!kinds.containsKey(picker.getField())) {
                kinds.put(picker.getField(), new ArrayList<PickerConfig.Kind>());
            }
            kinds.get(picker.getField()).add(picker.getKind());
        }
    }

    /**
     * The form of these properties (by name); required: every field must be filled in.
     */
    public PersonalDetailsProvider<ProfilePersonalDetails> createProvider(Map<String, MemberSchemaRRO.Property> fields, boolean required) {
        // Two Details over the same property map serve as the form's reader and writer.
        FormFieldSet.FormFieldSetBuilder<ProfilePersonalDetails> form = new FormFieldSet.FormFieldSetBuilder<>(new Details(fields), new Details(fields));
        for (MemberSchemaRRO.Property property : fields.values()) {
            boolean consent = "consent".equals(property.type);
            // Skips properties the pickers show on pages of their own. When profileFields is set,
            // it also skips every non-consent property that profileFields does not name; consents
            // stay whatever profileFields says.
            if (identityPicker.getFields().contains(property.name)
                    || (!consent && profileFields != null && !profileFields.contains(property.name))) {
                continue;
            }
            List<PickerConfig.Kind> kind = kinds.containsKey(property.name) ? kinds.get(property.name) : new ArrayList<PickerConfig.Kind>();
            boolean fromLogin = kind.contains(PickerConfig.Kind.LOGIN);
            // A field is mandatory if the whole form is, if it comes from the login, if a picker
            // marks it REQUIRED, or if the schema requires it and no picker marks it OPTIONAL. For
            // example, a field that is schema-required and marked OPTIONAL, with required false,
            // ends up not mandatory.
            boolean mandatory = required || fromLogin || kind.contains(PickerConfig.Kind.REQUIRED)
                    || (property.required && !kind.contains(PickerConfig.Kind.OPTIONAL));
            // Consents are never marked required, and fields filled from the login are shown
            // disabled.
            form.addField(controller.createField(property, mandatory && !consent, !fromLogin));
        }
        return new PersonalDetailsProvider<>(form.build());
    }

    /**
     * Reads a bound form into profile properties and consents, and writes them into it.
     */
    private final class Details implements FieldReader<ProfilePersonalDetails>, FieldWriter<ProfilePersonalDetails> {
        private final Map<String, MemberSchemaRRO.Property> fields;

        Details(Map<String, MemberSchemaRRO.Property> fields) {
            this.fields = fields;
        }

        @Override
        public ProfilePersonalDetails read(ConsentsBinder holder) {
            // Consent fields go into the consents map and all others into properties; each binder
            // decides whether to add its entry.
            ProfilePersonalDetails details = new ProfilePersonalDetails(new HashMap<String, Object>(), new HashMap<String, Object>());
            for (FieldErrorView field : holder.getFields()) {
                boolean consent = ((FormField<?>) field.getField()).getDynamicProfile().isConsent();
                field.getField().getBinder().bindToMap(field, consent ? details.consents : details.properties);
            }
            return details;
        }

        @Override
        public HashMap<String, Object> readMap(ConsentsBinder holder) {
            // Puts properties and consents into one flat map, so a consent and a property with the
            // same name overwrite each other.
            HashMap<String, Object> map = new HashMap<>();
            for (FieldErrorView field : holder.getFields()) {
                field.getField().getBinder().bindToMap(field, map);
            }
            return map;
        }

        @Override
        public void write(ConsentsBinder holder, ProfilePersonalDetails details) {
            for (FieldErrorView field : holder.getFields()) {
                // Only fields whose key appears in the backend's properties are set; the others
                // keep their current text.
                if (details.properties.containsKey(field.getFieldKey())) {
                    field.setValue(controller.toFieldValue(fields.get(field.getFieldKey()), details.properties.get(field.getFieldKey())));
                }
            }
            // Consents are then written through every field's binder; any field without a map
            // under its name in the consents stays unchanged.
            write(holder, new UserConsentsRRO(details.consents));
        }

        @Override
        public void write(ConsentsBinder holder, UserConsentsRRO user) {
            for (FieldErrorView field : holder.getFields()) {
                field.getField().getBinder().bindFromRro(user, field);
            }
        }
    }
}
