package no.dravanor.loyaltyapp.components.identity.editor;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.errors.ProfileError;

/**
 * Saves a change of one property of the logged-in member. The outcome comes on the EventBus:
 * SavedEvent, or FailedEvent with the properties the backend rejected (none when it failed for
 * another reason).
 */
public interface EditorController {

    /**
     * value: as the backend takes it (see DynamicProfileManager's forms).
     */
    void save(MemberSchemaRRO.Property property, Object value);

    final class SavedEvent {
        public final String property;

        public SavedEvent(String property) {
            this.property = property;
        }
    }

    final class FailedEvent {
        public final List<ProfileError> errors;

        public FailedEvent(List<ProfileError> errors) {
            this.errors = errors;
        }
    }
}
