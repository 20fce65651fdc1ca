/*
 * Turns a single-property save into either a local refusal or a backend update, and reports each
 * outcome as an event on the bus instead of returning it. Each repository callback posts one
 * event, so a listener such as IdentityEditorPresenter gets one SavedEvent or one FailedEvent for
 * each save call.
 */
package no.dravanor.loyaltyapp.components.identity.editor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.errors.ProfileError;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileRepository;
import org.greenrobot.eventbus.EventBus;

public class EditorControllerImpl implements EditorController {
    private final EditorStore store;
    private final EditorValidator validator;
    private final EventBus eventBus;

    public EditorControllerImpl(EditorStore store, EditorValidator validator, EventBus eventBus) {
        this.store = store;
        this.validator = validator;
        this.eventBus = eventBus;
    }

    /**
     * A property the member may not change is refused as invalid without asking the backend.
     */
    @Override
    public void save(MemberSchemaRRO.Property property, Object value) {
        // A refusal is reported as an "invalid" error on the property itself, so the editor can
        // mark that field rather than show a generic failure.
        if (!validator.canEdit(property)) {
            ProfileError error = new ProfileError();
            error.property = property.name;
            error.code = "invalid";
            eventBus.post(new FailedEvent(Collections.singletonList(error)));
            return;
        }
        // The change map holds only this property: a property named "first_name" with its new
        // value gives a map with one entry.
        HashMap<String, Object> change = new HashMap<>();
        change.put(property.name, value);
        store.update(change, new ProfileRepository.Callback() {
            @Override
            public void onSuccess() {
                eventBus.post(new SavedEvent(property.name));
            }

            @Override
            public void onValidationError(Set<ProfileError> errors) {
                // The set is copied into a list because FailedEvent carries a List, and the list
                // keeps whatever order the set iterates in.
                eventBus.post(new FailedEvent(new ArrayList<>(errors)));
            }

            @Override
            public void onError() {
                // An empty list signals a failure with no property to blame, and the editor then
                // shows a general message.
                eventBus.post(new FailedEvent(Collections.<ProfileError>emptyList()));
            }

            @Override
            public void onDuplicateMsisdn() {
                // A duplicate phone number is pinned on the property being edited, whichever
                // property that is.
                ProfileError error = new ProfileError();
                error.property = property.name;
                error.code = "duplicate";
                eventBus.post(new FailedEvent(Collections.singletonList(error)));
            }

            @Override
            public void onLogout() {
                onError();
            }
        });
    }
}
