package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;

/**
 * The member schema: the profile properties a member has and the consents a member gives, in the
 * order the forms show them, each with its label in the app's language.
 */
public final class MemberSchemaRRO implements AuthInterceptor {
    public List<Property> properties;

    public List<Property> consents;

    /**
     * The properties (or consents) by name, in schema order, as the form builder takes them.
     */
    public static LinkedHashMap<String, Property> byName(List<Property> properties) {
        LinkedHashMap<String, Property> fields = new LinkedHashMap<>();
        for (Property property : properties) {
            fields.put(property.name, property);
        }
        return fields;
    }

    /**
     * The label of a property or consent; its name when the schema has none.
     */
    @Override
    public String getPropertyLabel(String name) {
        for (List<Property> list : java.util.Arrays.asList(properties, consents)) {
            for (Property property : list) {
                if (property.name.equals(name)) {
                    return property.label;
                }
            }
        }
        return name;
    }

    /**
     * One property: its name, type ("text", "email", "msisdn", "date", "zip_code" or, for a
     * consent, "consent"), label, and whether a member must have it.
     */
    public static final class Property implements Serializable {
        public String name;
        public String type;
        public String label;
        public boolean required;
    }
}
