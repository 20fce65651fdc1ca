/*
 * Saves the member's consents and reports the result on the EventBus instead of returning it. The
 * save runs on the io scheduler, and both outcomes are delivered on the main thread.
 */
package no.dravanor.loyaltyapp.components.identity.profile.domain;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileConsentsUpdater;
import no.dravanor.loyaltyapp.components.identity.storage.ConsentRepository;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Changes the logged-in member's consents and lets the app's tracking follow them; the outcome is
 * posted on the EventBus as ConsentsSavedEvent or ErrorEvent.
 */
public class ProfileEditor {
    private final EventBus eventBus;
    private final ConsentRepository consentRepository;
    private final ProfileConsentsUpdater consentsUpdater;

    public ProfileEditor(EventBus eventBus, ConsentRepository consentRepository, ProfileConsentsUpdater consentsUpdater) {
        this.eventBus = eventBus;
        this.consentRepository = consentRepository;
        this.consentsUpdater = consentsUpdater;
    }

    public void updateConsents(HashMap<String, Object> consents) {
        // Subscribers therefore receive ConsentsSavedEvent or ErrorEvent on the main thread,
        // whichever thread the repository's observable emits on.
        consentRepository.save(consents)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // The updater receives the saved user before the event is posted, so by the
                    // time subscribers react, the tracking already follows the new consents.
                    consentsUpdater.updateConsents(user);
                    eventBus.post(new ConsentsSavedEvent(user));
                }, error -> eventBus.post(new ErrorEvent(error)));
    }

    /**
     * Carries the user returned by the consent save.
     */
    public static final class ConsentsSavedEvent {
        public final UserRRO user;

        public ConsentsSavedEvent(UserRRO user) {
            this.user = user;
        }
    }

    /**
     * Carries the failure of the save as it arrived, unwrapped.
     */
    public static final class ErrorEvent {
        public final Throwable error;

        public ErrorEvent(Throwable error) {
            this.error = error;
        }
    }
}
