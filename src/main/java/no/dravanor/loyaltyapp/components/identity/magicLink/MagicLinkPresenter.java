package no.dravanor.loyaltyapp.components.identity.magicLink;

import no.dravanor.loyaltyapp.components.base.BasePresenter;
import no.dravanor.loyaltyapp.components.identity.IdentityTracker;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor.LoggedInEvent;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor.LoginErrorEvent;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor.LoginFailedEvent;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Logs in with an opened login link. It hears the outcome only between start() and stop(); once
 * logged in, the app hears of the session and MagicLinkEvent.LOGGED_IN is posted.
 */
public class MagicLinkPresenter extends BasePresenter<MagicLinkView> {
    private final LoginView loginView;
    private final IdentityTracker identityTracker;
    private final EnqueuedMagicLinkStorage enqueuedMagicLinkStorage;
    private final EventBus eventBus;

    public MagicLinkPresenter(LoginView loginView, IdentityTracker identityTracker,
                              EnqueuedMagicLinkStorage enqueuedMagicLinkStorage, EventBus eventBus) {
        this.loginView = loginView;
        this.identityTracker = identityTracker;
        this.enqueuedMagicLinkStorage = enqueuedMagicLinkStorage;
        this.eventBus = eventBus;
    }

    public void start() {
        eventBus.register(this);
    }

    public void stop() {
        eventBus.unregister(this);
    }

    /**
     * A link sent by e-mail carries only its code; the address is the one the link was asked
     * for on this phone. A link sent by SMS carries its phone number. A link with no login fails
     * like a wrong code.
     */
    public void login(String login, String code) {
        String to = login != null ? login : enqueuedMagicLinkStorage.get();
        if (to == null || code == null) {
            getView().showError(new Throwable());
            return;
        }
        getView().showProgress();
        loginView.login(to, code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoggedInEvent event) {
        enqueuedMagicLinkStorage.clear();
        identityTracker.onSessionChanged(event.getSession());
        eventBus.post(new MagicLinkEvent(MagicLinkEvent.LOGGED_IN));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFailedEvent event) {
        getView().hideProgress();
        getView().showError(new Throwable());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginErrorEvent event) {
        getView().hideProgress();
        getView().showError(event.getThrowable());
    }
}
