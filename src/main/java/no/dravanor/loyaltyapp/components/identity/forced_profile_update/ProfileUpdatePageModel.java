package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestEntry;

/**
 * One page of the profile update: a form of member schema properties (fields, by name), or a
 * custom page named for the property it asks ("interests" or a multi-choice property with its
 * entries). required: the page can't be skipped.
 */
public class ProfileUpdatePageModel implements Serializable {
    public final boolean isCustomPage;
    public final String name;
    public final ArrayList<InterestEntry> interests;
    public final boolean required;
    public final LinkedHashMap<String, MemberSchemaRRO.Property> fields;

    private ProfileUpdatePageModel(boolean isCustomPage, String name, ArrayList<InterestEntry> interests, boolean required,
            LinkedHashMap<String, MemberSchemaRRO.Property> fields) {
        this.isCustomPage = isCustomPage;
        this.name = name;
        this.interests = interests;
        this.required = required;
        this.fields = fields;
    }

    public static ProfileUpdatePageModel fieldsPage(LinkedHashMap<String, MemberSchemaRRO.Property> fields, boolean required) {
        return new ProfileUpdatePageModel(false, null, new ArrayList<InterestEntry>(), required, fields);
    }

    public static ProfileUpdatePageModel customPage(String name, ArrayList<InterestEntry> entries, boolean required) {
        return new ProfileUpdatePageModel(true, name, entries, required, new LinkedHashMap<String, MemberSchemaRRO.Property>());
    }
}
