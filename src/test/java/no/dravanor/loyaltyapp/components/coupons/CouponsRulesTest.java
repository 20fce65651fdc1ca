package no.dravanor.loyaltyapp.components.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsApi;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsSettings;
import no.dravanor.loyaltyapp.components.coupons.api.model.ActiveCategoriesResponse;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.api.model.UseCouponResponse;
import no.dravanor.loyaltyapp.components.coupons.api.serialization.BooleanDeserializer;
import no.dravanor.loyaltyapp.components.coupons.api.serialization.BooleanSerializer;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesPresenter;
import no.dravanor.loyaltyapp.components.coupons.storage.CouponSavedEvent;
import no.dravanor.loyaltyapp.components.coupons.store.CouponStore;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import retrofit2.Response;
import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * Rules of the coupons repository and screens; the plain Application is enough for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CouponsRulesTest {
    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(Boolean.class, new BooleanSerializer())
            .registerTypeAdapter(Boolean.class, new BooleanDeserializer())
            .setDateFormat("yyyy-MM-dd").create();
    private static final String CATEGORIES = "{\"categories\":[{\"id\":\"food\",\"coupons\":["
            + "{\"offerId\":\"web\",\"token\":\"https://coupons.example/web\",\"active\":\"1\"},"
            + "{\"offerId\":\"plain\",\"token\":\"\",\"active\":1}]}]}";
    private static final SessionProvider GUEST = new SessionProvider() {
        @Override public AuthToken getSession() { return null; }
        @Override public void clearSession() { }
    };

    private int listCalls;
    private boolean online = true;
    private Response<ActiveCategoriesResponse> categories = Response.success(GSON.fromJson(CATEGORIES, ActiveCategoriesResponse.class));
    private final List<CouponSavedEvent> saved = new ArrayList<>();

    private final CouponsApi api = new CouponsApi() {
        @Override
        public Observable<Response<ActiveCategoriesResponse>> listCouponCategories(CategoriesRequest request) {
            listCalls++;
            return Observable.just(categories);
        }

        @Override
        public Observable<Response<UseCouponResponse>> activateCoupon(UseCouponRequest request) {
            return Observable.just(Response.success(GSON.fromJson("{\"date\":\"2024-05-01\"}", UseCouponResponse.class)));
        }
    };

    private CouponsRepository repository(ActivationPolicy policy) {
        CouponStore store = new CouponStore();
        store.observe().subscribe(saved::add);
        CouponConfig config = CouponConfig.defaultBuilder().setActivationPolicy(policy).setApiKey("key")
                .setApiBaseUrl("http://127.0.0.1/").setDateFormatPattern("dd.MM.yyyy").setOkHttpClient(new OkHttpClient())
                .setSessionProvider(GUEST).setAuthenticationNavigatorFactory(activity -> null)
                .setMainNavigationActivityDelegateFactory(activity -> null).setAnalytics(new OfferEvents() { })
                .buildChecked();
        NetworkClient network = new NetworkClient(null) {
            @Override public boolean isOnline() { return online; }
        };
        return new CouponsRepository(api, new CouponsSettings(GUEST, "key"), network, store, config);
    }

    private static <T> T first(Observable<T> observable) {
        return observable.toBlocking().first();
    }

    @Test
    public void useDateFollowsTheActivationPolicy() throws Exception {
        Date serverDate = GSON.fromJson("\"2024-05-01\"", Date.class);
        long before = System.currentTimeMillis();
        Date web = first(repository(ActivationPolicy.WEBVIEW).useCoupon("food", "web"));
        assertTrue(web.getTime() >= before && web.getTime() <= System.currentTimeMillis());
        // Without a token the timer is used whatever the policy; the timer takes the server's date.
        assertEquals(serverDate, first(repository(ActivationPolicy.WEBVIEW).useCoupon("food", "plain")));
        assertEquals(serverDate, first(repository(ActivationPolicy.TIMER).useCoupon("food", "web")));

        Coupon used = saved.get(saved.size() - 1).coupon();
        assertEquals("web", used.couponId());
        assertEquals(serverDate, used.useDate());
    }

    @Test
    public void categoriesAreCachedUntilCleared() {
        CouponsRepository repository = repository(ActivationPolicy.WEBVIEW);
        assertSame(first(repository.getCategories()), first(repository.getCategories()));
        assertEquals(1, listCalls);
        repository.clearCache();
        first(repository.getCategories());
        assertEquals(2, listCalls);
    }

    @Test
    public void failedLoadsAreNotCached() {
        CouponsRepository repository = repository(ActivationPolicy.WEBVIEW);
        online = false;
        TestSubscriber<Object> offline = new TestSubscriber<>();
        repository.getCategories().subscribe(offline);
        offline.assertError(ConnectException.class);
        assertEquals(0, listCalls);

        online = true;
        categories = Response.error(500, ResponseBody.create(MediaType.parse("application/json"), "{}"));
        TestSubscriber<Object> failed = new TestSubscriber<>();
        repository.getCategories().subscribe(failed);
        failed.assertError(NullPointerException.class);
        repository.getCategories().subscribe(new TestSubscriber<>());
        assertEquals(2, listCalls);
    }

    @Test
    public void booleansAreReadAndWrittenAsTheServiceSendsThem() {
        for (String yes : new String[]{"true", "1", "\"1\"", "\"TRUE\""}) assertTrue(GSON.fromJson(yes, Boolean.class));
        for (String no : new String[]{"false", "0", "\"0\"", "\"no\""}) assertFalse(GSON.fromJson(no, Boolean.class));
        assertEquals("1", GSON.toJson(true));
        assertEquals("0", GSON.toJson(false));
    }

    @Test
    public void guestIsSentToLogInInsteadOfTheCoupon() {
        boolean[] navigated = {false};
        AuthenticationNavigator navigator = new AuthenticationNavigator() {
            @Override public void navigate() { navigated[0] = true; }
            @Override public void logout() { }
        };
        new CouponCategoriesPresenter(null, GUEST, navigator, null, "food", null).selectCoupon(new Coupon());
        assertTrue(navigated[0]);
    }
}
