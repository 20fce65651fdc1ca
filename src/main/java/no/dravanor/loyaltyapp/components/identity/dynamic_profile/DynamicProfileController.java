/*
 * Turns each member schema property into a FormField and translates its values between screen and
 * backend. createField picks the validator, picker, label, icon and message from the property's
 * type and name, and attaches a binder that fills a request map from the field and sets the field
 * from the consents in a reply. toFieldValue handles plain properties coming from the backend.
 * Date format, legal age and date conversion all come from the ProfileSettings built once from the
 * config.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile;

import java.util.HashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.FieldBuilder;
import no.dravanor.loyaltyapp.components.identity.FieldErrorView;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityFacade;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerConfig;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileSettings;
import no.dravanor.loyaltyapp.components.identity.validation.FieldValidator;

/**
 * Makes the form field of a member schema property: its label (from labels), icon (from the
 * facade), rule and message, and how its value reads from and into the backend's form (dates in
 * the config's format on screen, yyyy-MM-dd at the backend; consents as {"status": true|false}).
 */
public class DynamicProfileController {
    /**
     * Supplies the text shown over each field through getPropertyLabel, keyed by property name.
     */
    private final AuthInterceptor labels;
    private final IdentityFacade identityFacade;
    private final ProfileSettings settings;

    public DynamicProfileController(AuthInterceptor labels, IdentityFacade identityFacade, IdentityConfig identityConfig) {
        this.labels = labels;
        this.identityFacade = identityFacade;
        this.settings = new ProfileSettings(identityConfig);
    }

    /**
     * enabled: false for a property the member can't change here. The birthday must give the
     * config's legal age.
     */
    public FormField<ProfilePersonalDetails> createField(MemberSchemaRRO.Property property, boolean required, boolean enabled) {
        // Only the property named "birthday" gets the config's legal age as a minimum; all others
        // pass 0. forType may return null, which is handled below with noValidator.
        FieldValidator validator = FieldValidator.forType(property.type, settings.getDateFormat(),
                property.name.equals("birthday") ? settings.getLegalAge() : 0);
        boolean date = "date".equals(property.type);
        FieldBuilder.PickerStep<ProfilePersonalDetails> field = FormFieldBuilder.<ProfilePersonalDetails>builder().binder(binder(property));
        // Date properties get a date picker whose picks go through onPicked, while all other
        // properties are typed and have neither picker nor listener.
        FieldBuilder.ValidatorStep<ProfilePersonalDetails> listener = date
                ? field.picker(new PickerConfig(property.name, PickerConfig.Kind.DATE)).listener(DynamicProfileController::onPicked)
                : field.noPicker().noListener();
        // Without a validator, the field gets the required-field message instead of the
        // invalid-value one.
        return (validator != null ? listener.validator(validator) : listener.noValidator())
                .dynamicProfile(new DynamicProfileConfig(property, labels.getPropertyLabel(property.name),
                        identityFacade.getIconResource(property.name), settings.getDateFormat()))
                .errorMessage(validator != null ? R.string.identity_field_invalid : R.string.identity_field_required)
                .required(required)
                .enabled(enabled)
                .build();
    }

    /**
     * Writes the picked text into the field and checks it at once, so a picked date is validated
     * without waiting for another trigger.
     */
    private static void onPicked(FieldErrorView field, String value) {
        field.setValue(value);
        field.validate();
    }

    private FormField.FieldBinder<ProfilePersonalDetails> binder(final MemberSchemaRRO.Property property) {
        final boolean consent = "consent".equals(property.type);
        final boolean date = "date".equals(property.type);
        return new FormField.FieldBinder<ProfilePersonalDetails>() {
            @Override
            public String getKey() {
                return property.name;
            }

            @Override
            public void bindFromRro(UserConsentsRRO model, FieldErrorView view) {
                // Consents arrive as maps, so {"status": true} puts "true" in the view. A missing
                // value or one that is not a map leaves the view as it is, which is also what
                // happens to non-consent fields.
                Object value = model.consents.get(property.name);
                if (value instanceof Map) {
                    view.setValue(String.valueOf(((Map<?, ?>) value).get("status")));
                }
            }

            @Override
            public void bindToMap(FieldErrorView view, HashMap<String, Object> map) {
                // A consent is always sent, as {"status": false} when unchecked. For other fields
                // an empty value leaves the key out of the map rather than sending an empty
                // string.
                String value = view.getValue();
                if (consent) {
                    HashMap<String, Object> status = new HashMap<>();
                    status.put("status", Boolean.parseBoolean(value));
                    map.put(property.name, status);
                } else if (!value.isEmpty()) {
                    // Dates go out in the backend's yyyy-MM-dd form through toApiDate; other
                    // values are sent as typed.
                    map.put(property.name, date ? settings.toApiDate(value) : value);
                }
            }
        };
    }

    /**
     * A property's value from the backend as its field shows it.
     */
    public String toFieldValue(MemberSchemaRRO.Property property, Object value) {
        if (value == null) {
            return "";
        }
        // A date value must be a String in the backend's form, since it is cast before toUiDate
        // converts it; any other value goes through String.valueOf, so 42 becomes "42" and a
        // missing value becomes an empty field.
        return "date".equals(property.type) ? settings.toUiDate((String) value) : String.valueOf(value);
    }
}
