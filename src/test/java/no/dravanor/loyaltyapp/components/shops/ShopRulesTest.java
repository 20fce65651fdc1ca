package no.dravanor.loyaltyapp.components.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.ShopApi;
import no.dravanor.loyaltyapp.components.shops.api.ShopRepository;
import no.dravanor.loyaltyapp.components.shops.api.loyalty.rro.ShopRRO;
import no.dravanor.loyaltyapp.components.shops.items.ListItem;
import no.dravanor.loyaltyapp.components.shops.items.ShopItem;
import no.dravanor.loyaltyapp.components.shops.items.ShopItemBuilder;
import no.dravanor.loyaltyapp.components.shops.mapper.OpeningHoursMapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules the shop list rests on: A–Z grouping, the filters, phone numbers, opening hours.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Shop shop(String json) {
        return new Gson().fromJson(json, ShopRRO.class);
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void groupsShopsUnderTheUpperCaseFirstLetterOfTheirNames() {
        List<Shop> shops = Arrays.asList(shop("{id:'1',name:'Bakeriet'}"), shop("{id:'2',name:'apotek'}"),
                shop("{id:'3',name:'Arkadia'}"), shop("{id:'4',name:'Cubus'}"));
        AddressFormatter formatter = new AddressFormatter(context, Locale.ROOT) {
            @Override
            public String format(Shop shop) {
                return "";
            }
        };

        ShopItem.ShopItemListener listener = new ShopItem.ShopItemListener() {
            @Override
            public void onShopClick(String shopId) {
            }

            @Override
            public void onFavouriteChanged(String shopId, boolean shopFavourite) {
            }
        };

        List<ListItem> items = ShopItemBuilder.Companion.createGroupedShopItems(shops, formatter, listener,
                new OpeningHoursMapper(context), false);

        List<String> rows = new ArrayList<>();
        for (ListItem item : items) {
            rows.add(item instanceof ShopItem ? ((ShopItem) item).getShop().getName() : "[" + item.getKey() + "]");
        }
        assertEquals(Arrays.asList("[A]", "apotek", "Arkadia", "[B]", "Bakeriet", "[C]", "Cubus"), rows);
    }

    @Test
    public void filtersByCategoryAndFavourite() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        final List<Shop> shops = Arrays.asList(
                shop("{id:'1',name:'Apotek',categories:['Health'],favourite:true}"),
                shop("{id:'2',name:'Bakeriet',categories:['Food','Café'],favourite:false}"),
                shop("{id:'3',name:'Kiwi',categories:['Food'],favourite:true}"));
        ShopListPresenter presenter = new ShopListPresenter(new ShopRepository(new NetworkClient(context), new NoRefresh(), new ShopApi() {
            @Override
            public Single<List<Shop>> getShops() {
                return Single.just(shops);
            }

            @Override
            public io.reactivex.Completable updateFavouriteStatus(String id, boolean status) {
                return io.reactivex.Completable.complete();
            }
        }), null, null, null);
        ShownShops view = new ShownShops();
        presenter.attachView(view);
        presenter.hideLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Apotek", "Bakeriet", "Kiwi"), view.names);

        presenter.setCategories(Collections.singletonList("Food"));
        assertEquals(Arrays.asList("Bakeriet", "Kiwi"), view.names);

        presenter.setCategoryFilterEnabled(true);
        assertEquals(Collections.singletonList("Kiwi"), view.names);

        presenter.setCategories(Collections.<String>emptyList());
        assertEquals(Arrays.asList("Apotek", "Kiwi"), view.names);
    }

    @Test
    public void formatsPhoneNumbersForTheLocaleAndShowsOneItCannotParseAsGiven() {
        PhoneNumberUtil util = PhoneNumberUtil.createInstance(context);
        Locale norway = new Locale("nb", "NO");

        assertEquals("22 65 10 01", new PhoneNumberFormatter(context, util, PhoneNumberUtil.PhoneNumberFormat.NATIONAL, norway)
                .formatPhoneNumber("22651001"));
        assertEquals("+47 22 65 10 01", new PhoneNumberFormatter(context, util, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL, norway)
                .formatPhoneNumber("22 65 10 01"));
        assertEquals("Phone: call us", new PhoneNumberFormatter(context, util, PhoneNumberUtil.PhoneNumberFormat.NATIONAL, norway)
                .formatPhoneNumber("call us"));
    }

    @Test
    public void mapsOpeningHoursToRunsOfDaysPerWeek() {
        OpeningHoursMapper mapper = new OpeningHoursMapper(context);
        Shop shop = shop("{openingHoursByDay:[{name:'Mon',hours:'10–20'},{name:'Tue',hours:'10–20'},{name:'Wed',hours:'10–20'},"
                + "{name:'Thu',hours:'10–20'},{name:'Fri',hours:'10–21'},{name:'Sat',hours:'10–18'},{name:'Sun',hours:'closed'},"
                + "{name:'Mon',hours:'closed'}]}");

        List<OpeningHoursMapper.Group> groups = mapper.groupsFor(shop);

        assertEquals(2, groups.size());
        assertEquals("Mon–Thu: 10–20, Fri: 10–21, Sat: 10–18, Sun: Closed", text(groups.get(0)));
        assertEquals("Mon: Closed", text(groups.get(1)));
        assertNull(mapper.groupsFor(shop("{openingHours:'Every day 08–20'}")));
    }

    private static String text(OpeningHoursMapper.Group group) {
        StringBuilder text = new StringBuilder();
        for (OpeningHoursMapper.Entry entry : group.getEntries()) {
            text.append(text.length() == 0 ? "" : ", ").append(entry.getLabel()).append(": ").append(entry.getHours());
        }
        return text.toString();
    }

    /** The presenter's view: the names of the shops it shows last. */
    private static final class ShownShops implements ShopCollectionView {
        List<String> names = new ArrayList<>();

        private void show(List<Shop> shops) {
            names = new ArrayList<>();
            for (Shop shop : shops) {
                names.add(shop.getName());
            }
        }

        @Override public void showShops(Object value) { show((List<Shop>) value); }
        @Override public void updateShops(List<Shop> shops) { show(shops); }
        @Override public void updateFavourite(String shopId, Boolean isFavourite) { }
        @Override public void openShop(Shop shop) { }
        @Override public void dialPhoneNumber(String filteredPhoneNumber) { }
        @Override public void setHeadersVisible(boolean visible) { }
        @Override public void hideLoading(boolean error) { }
        @Override public void showLoading(boolean pullToRefresh) { }
        @Override public void showContent() { }
        @Override public void showError(Throwable error, boolean pullToRefresh) { }
    }

    private static final class NoRefresh implements RefreshTokenDelegate {
        @Override public void refreshToken(AuthStateCallback callback) { }
        @Override public void ensureValidToken(AuthStateCallback callback) { }
        @Override public void refresh(AuthStateCallback callback) { }
    }
}
