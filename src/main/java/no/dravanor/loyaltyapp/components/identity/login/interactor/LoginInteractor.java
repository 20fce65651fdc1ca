/*
 * Each of its two calls runs the backend requests on an I/O thread and hands the result back on
 * the main thread, so every event is posted from the main thread. A response outside the success
 * range is turned into an HttpException, which sends it down the same error path as a network
 * failure. There, postFailure sorts it into one of the two failure events. Logging in chains two
 * requests: the code check, then the member lookup with the new access token. The session is
 * stored before it is announced.
 */
package no.dravanor.loyaltyapp.components.identity.login.interactor;

import java.util.Collections;

import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationType;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginView;
import org.greenrobot.eventbus.EventBus;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Logs members in at the identity backend and posts the outcome on the EventBus:
 * MagicLinkSentEvent when the login code went out, LoggedInEvent once the session is stored,
 * LoginFailedEvent when the backend knows no member with the login or rejects the code,
 * LoginErrorEvent for any other failure.
 */
public class LoginInteractor implements LoginView {
    private final IdentityApi2 identityApi;
    private final EventBus eventBus;
    private final Authenticator authenticator;

    public LoginInteractor(IdentityApi2 identityApi, EventBus eventBus, Authenticator authenticator) {
        this.identityApi = identityApi;
        this.eventBus = eventBus;
        this.authenticator = authenticator;
    }

    @Override
    public void requestLogin(final String login) {
        // The backend gets a one-entry body keyed "login". The event echoes back the login exactly
        // as given, whether phone number or e-mail address.
        identityApi.requestLogin(Collections.singletonMap("login", login))
                .map(LoginInteractor::successful)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> eventBus.post(new MagicLinkSentEvent(login)), this::postFailure);
    }

    @Override
    public void login(final String login, String code) {
        // A failure of either request skips the rest of the chain. The member is fetched only once
        // the code was accepted.
        identityApi.login("password", login, code)
                .map(LoginInteractor::successful)
                .flatMap(tokens -> identityApi.fetchUser(tokens.body().accessToken)
                        .map(LoginInteractor::successful)
                        .map(user -> session(tokens.body().accessToken, tokens.body().refreshToken, login, user.body())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(session -> {
                    // Stored before the event is posted, so subscribers to LoggedInEvent already
                    // find the session in place.
                    authenticator.setSession(session);
                    eventBus.post(new LoggedInEvent(session));
                }, this::postFailure);
    }

    private static AuthToken session(String accessToken, String refreshToken, String login, UserRRO user) {
        AuthenticationType type = login.contains("@") ? AuthenticationType.EMAIL : AuthenticationType.MSISDN;
        return new AuthToken(accessToken, refreshToken, type, user.toMember());
    }

    private static <T> Response<T> successful(Response<T> response) {
        if (!response.isSuccessful()) {
            // Throwing inside map turns the response into an Rx error, which reaches postFailure.
            throw new HttpException(response);
        }
        return response;
    }

    private void postFailure(Throwable error) {
        // Only 401 and 404 count as a rejected login or code. Any other status, such as 500, and
        // any non-HTTP error, such as a dropped connection, become a LoginErrorEvent carrying the
        // cause.
        boolean rejected = error instanceof HttpException
                && (((HttpException) error).code() == 401 || ((HttpException) error).code() == 404);
        eventBus.post(rejected ? new LoginFailedEvent() : new LoginErrorEvent(error));
    }

    /**
     * The login code went to the login (an e-mail address or a phone number).
     */
    public static final class MagicLinkSentEvent {
        private final String email;

        public MagicLinkSentEvent(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }

    public static final class LoggedInEvent {
        private final AuthToken session;

        public LoggedInEvent(AuthToken session) {
            this.session = session;
        }

        public AuthToken getSession() {
            return session;
        }
    }

    public static final class LoginFailedEvent {
    }

    public static final class LoginErrorEvent {
        private final Throwable throwable;

        public LoginErrorEvent(Throwable throwable) {
            this.throwable = throwable;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
