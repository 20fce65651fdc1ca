package no.dravanor.loyaltyapp.components.identity.editor;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileSettings;

/**
 * Says which properties a member may change in the editor: not those the config disables, and
 * not consents (they have a screen of their own).
 */
public class EditorValidator {
    private final ProfileSettings settings;

    public EditorValidator(IdentityConfig config) {
        this.settings = new ProfileSettings(config);
    }

    public boolean canEdit(MemberSchemaRRO.Property property) {
        return !settings.isDisabled(property.name) && !"consent".equals(property.type);
    }
}
