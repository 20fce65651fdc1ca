/*
 * Presenter that submits an interests selection to ProfileManager and turns the results into view
 * calls. A submit starts the update and shows progress. The outcome arrives later as an Invalid,
 * Error or Success event on the EventBus, and each handler hides the progress and calls the
 * matching view method. Entries and selection are kept in fields so they can be shown to a view
 * after it attaches.
 */
package no.dravanor.loyaltyapp.components.identity.profile.interests;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.manager.ProfileManager;
import no.dravanor.loyaltyapp.components.identity.registration.InterestsView;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationController;
import no.dravanor.loyaltyapp.components.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterestsPresenter extends BasePresenter<InterestsView> implements RegistrationController {
    private ProfileManager profile;
    private EventBus eventBus;
    private List<InterestEntry> entries;
    private List<InterestEntry> selection;

    public InterestsPresenter(ProfileManager profile, EventBus eventBus) {
        this.profile = profile;
        this.eventBus = eventBus;
    }

    // region Mvp presenter interface

    @Override
    public void detachView(boolean isFinal) {
        super.detachView(isFinal);
        // Pairs with the register call in attachView, so the presenter receives no events while
        // detached.
        eventBus.unregister(this);
    }

    @Override
    public void attachView(InterestsView view) {
        super.attachView(view);
        // Registers after the view is attached, so sticky events delivered at once find a view to
        // act on.
        eventBus.register(this);
    }

    @Override
    public void restoreSelection() {
        if (isViewAttached()) {
            // Shows whatever setSelection last stored, which is null if it has not been called.
            getView().showSelection(selection);
        }
    }

    // endregion

    // region RegistrationController interface

    @Override
    public void submit(String name, List<InterestEntry> selection) {
        if (isViewAttached()) {
            // Nothing is sent when no view is attached, so a submit without a view is dropped.
            profile.updateProperty(name, selection);
            getView().showProgress();
        }
    }

    @Override
    public void setEntries(List<InterestEntry> choices) {
        this.entries = choices;
        // The entries are stored even without a view, but they are only shown while one is
        // attached.
        if (isViewAttached()) {
            getView().showEntries(entries);
        }
    }

    @Override
    public void setSelection(List<InterestEntry> selection) {
        this.selection = selection;
    }

    // endregion

    // region Event bus interface

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ProfileManager.InvalidEvent event) {
        // Sticky subscriptions get the last posted event of each type as soon as the presenter
        // registers, so a result posted while detached still reaches the next view. A result
        // shown is removed, so a later attach does not deliver it again.
        if (isViewAttached()) {
            eventBus.removeStickyEvent(event);
            getView().hideProgress();
            getView().showInvalid();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ProfileManager.ErrorEvent event) {
        if (isViewAttached()) {
            // Follows the same rule as the invalid result: the event is removed only when a view
            // takes it, and its message goes to showError.
            eventBus.removeStickyEvent(event);
            getView().hideProgress();
            InterestsView view = getView();
            view.showError(event.message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ProfileManager.SuccessEvent event) {
        if (isViewAttached()) {
            eventBus.removeStickyEvent(event);
            getView().hideProgress();
            getView().onProfileUpdated();
        }
    }

    // endregion
}
