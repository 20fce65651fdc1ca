/*
 * Saves one list-valued property of the member through ProfileRepository. The chosen InterestEntry
 * objects become their backend ids, and the property is sent alone. Each of the five callback
 * outcomes is reported as one of three sticky EventBus events. Sticky events stay with the bus,
 * the latest of each type, so a screen that subscribes after the save finishes still receives the
 * result.
 */
package no.dravanor.loyaltyapp.components.identity.profile.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.errors.ProfileError;
import no.dravanor.loyaltyapp.components.identity.profile.domain.ProfileRepository;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestEntry;
import org.greenrobot.eventbus.EventBus;

/**
 * Saves one multi-choice property of the logged-in member (e.g. "interests") as the ids of the
 * chosen entries. The outcome is posted sticky on the EventBus: SuccessEvent, InvalidEvent (the
 * backend refused the value) or ErrorEvent.
 */
public class ProfileManager {
    private final ProfileRepository repository;
    private final EventBus eventBus;

    public ProfileManager(ProfileRepository repository, EventBus eventBus) {
        this.repository = repository;
        this.eventBus = eventBus;
    }

    public void updateProperty(String name, List<InterestEntry> selection) {
        // The order of the selection is kept. For example, entries ("3", "integer") and ("art",
        // "string") give [3, "art"].
        List<Object> ids = new ArrayList<>();
        for (InterestEntry entry : selection) {
            ids.add(entry.toValue());
        }
        HashMap<String, Object> properties = new HashMap<>();
        // Only this one property goes into the request, so the rest of the profile is left
        // unchanged.
        properties.put(name, ids);
        repository.update(properties, new ProfileRepository.Callback() {
            @Override
            public void onSuccess() {
                eventBus.postSticky(new SuccessEvent());
            }

            @Override
            public void onValidationError(Set<ProfileError> errors) {
                // The backend's error details are dropped; subscribers learn only that the value
                // was refused.
                eventBus.postSticky(new InvalidEvent());
            }

            @Override
            public void onError() {
                // The message field of the event holds the Throwable itself, not a string.
                eventBus.postSticky(new ErrorEvent(new IllegalStateException("The profile could not be saved")));
            }

            @Override
            public void onDuplicateMsisdn() {
                // A 409 is reported the same way as a validation failure.
                eventBus.postSticky(new InvalidEvent());
            }

            @Override
            public void onLogout() {
                // An expired session becomes an ErrorEvent with its own message, so it can be
                // distinguished from a general failure only by that message.
                eventBus.postSticky(new ErrorEvent(new IllegalStateException("The session has expired")));
            }
        });
    }

    public static final class SuccessEvent {
    }

    public static final class InvalidEvent {
    }

    public static final class ErrorEvent {
        public final Throwable message;

        public ErrorEvent(Throwable message) {
            this.message = message;
        }
    }
}
