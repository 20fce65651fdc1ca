/*
 * Drives the magic-link request screen. It shows progress and asks the login interactor to send a
 * link, then reacts on the main thread to the interactor's failure, error and sent events received
 * over the event bus. start registers with the bus and stop unregisters, so events reach these
 * handlers only between those two calls. Both failure events hide progress and show an error. The
 * sent event stores the target address in the enqueued storage and posts a MagicLinkEvent.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import no.dravanor.loyaltyapp.components.mvp.BasePresenter2;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor.LoginErrorEvent;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor.LoginFailedEvent;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor.MagicLinkSentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MagicLinkPresenter2 extends BasePresenter2<MagicLinkView> {

    private final EventBus eventBus;
    private final LoginInteractor interactor;
    private final EnqueuedMagicLinkStorage enqueuedMagicLinkStorage;

    public MagicLinkPresenter2(EventBus eventBus,
                               LoginInteractor interactor,
                               EnqueuedMagicLinkStorage enqueuedMagicLinkStorage) {
        this.eventBus = eventBus;
        this.interactor = interactor;
        this.enqueuedMagicLinkStorage = enqueuedMagicLinkStorage;
    }

    /**
     * Progress is hidden before registering, so the screen starts idle even if an earlier request
     * never finished.
     */
    public final void start() {
        MagicLinkView view = getView();
        if (view != null) {
            view.hideProgress();
        }
        eventBus.register(this);
    }

    /**
     * Progress shown here is cleared only by one of the three event handlers below.
     */
    public final void requestMagicLink(String email) {
        MagicLinkView view = getView();
        if (view != null) {
            view.showProgress();
        }
        this.interactor.requestLogin(email);
    }

    /**
     * Must pair with start. Greenrobot EventBus raises an error when an already-registered
     * subscriber registers again.
     */
    public final void stop() {
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginFailedEvent event) {
        MagicLinkView view = getView();
        if (view != null) {
            view.hideProgress();
        }
        view = getView();
        if (view != null) {
            // LoginFailedEvent supplies no throwable to pass on, so a bare Throwable is handed to
            // showError.
            view.showError(new Throwable());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginErrorEvent event) {
        MagicLinkView view = getView();
        if (view != null) {
            view.hideProgress();
        }
        view = getView();
        if (view != null) {
            view.showError(event.getThrowable());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(MagicLinkSentEvent event) {
        MagicLinkView view = getView();
        if (view != null) {
            view.hideProgress();
        }
        // The sent event must carry the address the link went to
        String email = event.getEmail();
        if (email == null) {
            throw new NullPointerException();
        }
        // Storing happens before posting, so any subscriber that reads the storage when it gets
        // the event already finds the address.
        enqueuedMagicLinkStorage.store(email);
        // Posted whether or not a view is attached, since nothing here depends on the view.
        eventBus.post(new MagicLinkEvent(3));
    }
}
