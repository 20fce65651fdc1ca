/*
 * Checks the retry around the shop list: a fake ShopApi fails its first call with HTTP 460 and
 * answers after that, ShopRemoteSource.refreshToken wraps it with the app's token store, and the
 * token refresh goes to the stub server. The session lives in the Authenticator singleton, which
 * each test fills before it subscribes, either through a login at the server or by setting it
 * directly.
 */
package no.dravanor.loyaltyapp.components.core.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityTestSupport;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationType;
import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopApi;
import no.dravanor.loyaltyapp.components.shops.api.ShopRemoteSource;
import no.dravanor.loyaltyapp.stubs.StubServer;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The shop list (the one TokenRefreshRetry of the app) answered first with HTTP 460: the app's
 * token refresher trades the refresh token at the stub server and the call is retried.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshRetryTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        // logIn gets tokens from the stub server, so the refresh token is one the server accepts.
        AuthToken before = IdentityTestSupport.logIn(server, "4791234567");
        AtomicInteger calls = new AtomicInteger();
        TestObserver<List<Shop>> result = shops(calls).test();
        // The result arrives asynchronously, so the test polls until a value or an error has come.
        IdentityTestSupport.until("the shops", () -> result.valueCount() + result.errorCount() > 0);

        result.assertValue(Collections.<Shop>emptyList());
        // Two calls: the failing one and the retry after the refresh; the stored access token has
        // changed.
        assertEquals(2, calls.get());
        assertNotEquals(before.getAccessToken(), Authenticator.getInstance(app(), null).getSession().getAccessToken());
    }

    @Test
    public void refusedRefreshEndsInTokenExpired() throws Exception {
        // A refresh token the stub server does not know, so the refresh is refused.
        Authenticator.getInstance(app(), null).setSession(new AuthToken("old", "unknown", AuthenticationType.EMAIL,
                new AuthToken.Member(42, "Kari", null, "kari@example.com", "4791234567")));
        AtomicInteger calls = new AtomicInteger();
        TestObserver<List<Shop>> result = shops(calls).test();
        IdentityTestSupport.until("the error", () -> result.errorCount() > 0);

        result.assertError(TokenRefreshRetry.TokenExpiredException.class);
        // One call only: after a refused refresh the shop call is not retried.
        assertEquals(1, calls.get());
        // The refresh request carried the stored refresh token in its form body.
        assertTrue(server.calls().stream().anyMatch(call -> call.body.contains("refresh_token=unknown")));
    }

    private static Single<List<Shop>> shops(AtomicInteger calls) {
        ShopApi api = new ShopApi() {
            @Override
            public Single<List<Shop>> getShops() {
                // defer builds the Single again on each subscription, so the retry's
                // resubscription reads the counter anew: call 0 gets the 460 error, call 1 the
                // empty list.
                return Single.defer(() -> calls.getAndIncrement() == 0
                        ? Single.<List<Shop>>error(new HttpException(Response.error(460, ResponseBody.create(null, ""))))
                        : Single.just(Collections.<Shop>emptyList()));
            }

            @Override
            public Completable updateFavouriteStatus(String id, boolean status) {
                return Completable.complete();
            }
        };
        // The wrapped Single is returned unsubscribed; the test's test() call is what starts it.
        return new ShopRemoteSource(api, app().getAppComponent().getTokenStore()).refreshToken();
    }

    private static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }
}
