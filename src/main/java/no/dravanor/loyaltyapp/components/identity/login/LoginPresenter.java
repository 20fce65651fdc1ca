package no.dravanor.loyaltyapp.components.identity.login;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.base.BasePresenter;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor.LoggedInEvent;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor.LoginErrorEvent;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor.LoginFailedEvent;
import no.dravanor.loyaltyapp.components.identity.login.interactor.LoginInteractor.MagicLinkSentEvent;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginView;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives the login screen: the member types a phone number or e-mail address, gets a one-time
 * code and types it. A subclass reads the login from the input. It hears the outcome only between
 * start() and stop().
 */
public abstract class LoginPresenter extends BasePresenter<LoginPresenter.View> {
    private final LoginView loginView;
    private final LoginAuthenticator loginAuthenticator;
    private final EventBus eventBus;
    private final Analytics analytics;
    private final boolean restartFlow;

    protected LoginPresenter(LoginView loginView, LoginAuthenticator loginAuthenticator, EventBus eventBus,
                             Analytics analytics, boolean restartFlow) {
        this.loginView = loginView;
        this.loginAuthenticator = loginAuthenticator;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.restartFlow = restartFlow;
    }

    /**
     * The login to send for the input. Throws IllegalArgumentException with the message to show
     * when the input can't be sent.
     */
    protected abstract String toLogin(String input);

    public final void start() {
        analytics.trackScreenView();
        eventBus.register(this);
    }

    public final void stop() {
        eventBus.unregister(this);
    }

    public final void login(String input) {
        String login;
        try {
            login = toLogin(input);
        } catch (IllegalArgumentException e) {
            getView().showError(e);
            return;
        }
        getView().showProgress();
        loginView.requestLogin(login);
    }

    public final void verify(String login, String code) {
        String error = loginAuthenticator.validateCode(code);
        if (error != null) {
            getView().showError(new IllegalArgumentException(error));
            return;
        }
        getView().showProgress();
        loginView.login(login, code.trim());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(MagicLinkSentEvent event) {
        getView().hideProgress();
        getView().showCodeSent(event.getEmail());
    }

    /**
     * No member has the login, or the code is wrong: the view gets a Throwable with no message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginFailedEvent event) {
        getView().hideProgress();
        getView().showError(new Throwable());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginErrorEvent event) {
        getView().hideProgress();
        getView().showError(event.getThrowable());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoggedInEvent event) {
        getView().onLoggedIn(event.getSession(), restartFlow);
    }

    public interface View extends MagicLinkView {

        void showCodeSent(String login);

        /**
         * restart: the app restarts from its launcher after this login.
         */
        void onLoggedIn(AuthToken session, boolean restart);
    }
}
