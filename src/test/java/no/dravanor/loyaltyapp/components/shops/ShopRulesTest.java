/*
 * Robolectric tests that build shops from short JSON strings and run them through the real list
 * builder, phone formatter and opening-hours mapper, comparing the results with expected strings.
 * The tests share only the application context and set up their other objects each time.
 */
package no.dravanor.loyaltyapp.components.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.shops.api.Shop;
import no.dravanor.loyaltyapp.components.shops.api.loyalty.rro.ShopRRO;
import no.dravanor.loyaltyapp.components.shops.di.ShopsComponentProvider;
import no.dravanor.loyaltyapp.components.shops.items.ListItem;
import no.dravanor.loyaltyapp.components.shops.items.ShopItem;
import no.dravanor.loyaltyapp.components.shops.items.ShopItemBuilder;
import no.dravanor.loyaltyapp.components.shops.mapper.OpeningHoursMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the shop list rests on: A–Z grouping, phone numbers, opening hours. (The search,
 * category and favourite filters are tried on the screen, in ShopCollectionTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gson parses leniently, so these strings can use single quotes and unquoted keys, and fields
     * left out stay unset.
     */
    private static Shop shop(String json) {
        return new Gson().fromJson(json, ShopRRO.class);
    }

    @Test
    public void groupsShopsUnderTheUpperCaseFirstLetterOfTheirNamesKeepingTheirOrder() {
        // Bakeriet comes first and apotek comes before Arkadia. The expected rows therefore show
        // the headers sorted A, B, C, with apotek still ahead of Arkadia inside A.
        List<Shop> shops = Arrays.asList(shop("{id:'1',name:'Bakeriet'}"), shop("{id:'2',name:'apotek'}"),
                shop("{id:'3',name:'Arkadia'}"), shop("{id:'4',name:'Cubus'}"));
        // The listener does nothing because the test only reads the built items.
        ShopItem.ShopItemListener listener = new ShopItem.ShopItemListener() {
            @Override public void onShopClick(String shopId) { }
            @Override public void onFavouriteChanged(String shopId, boolean shopFavourite) { }
        };

        List<ListItem> items = ShopItemBuilder.Companion.createGroupedShopItems(shops,
                ShopsComponentProvider.from(RuntimeEnvironment.getApplication()).addressFormatter(), listener,
                new OpeningHoursMapper(context), false);

        List<String> rows = new ArrayList<>();
        for (ListItem item : items) {
            // Header rows become "[key]" so headers and shop rows can be checked in one list.
            rows.add(item instanceof ShopItem ? ((ShopItem) item).getShop().getName() : "[" + item.getKey() + "]");
        }
        assertEquals(Arrays.asList("[A]", "apotek", "Arkadia", "[B]", "Bakeriet", "[C]", "Cubus"), rows);
    }

    @Test
    public void formatsPhoneNumbersForTheLocaleAndShowsOneItCannotParseAsGiven() {
        PhoneNumberFormatter formatter = new PhoneNumberFormatter(context, PhoneNumberUtil.createInstance(context),
                PhoneNumberUtil.PhoneNumberFormat.NATIONAL, new Locale("nb", "NO"));

        // With NATIONAL format and the nb-NO locale, the eight digits come out in pairs.
        assertEquals("22 65 10 01", formatter.formatPhoneNumber("22651001"));
        // Text that is not a number comes back as given, after the "Phone: " label.
        assertEquals("Phone: call us", formatter.formatPhoneNumber("call us"));
    }

    @Test
    public void mapsOpeningHoursToRunsOfDaysPerWeek() {
        OpeningHoursMapper mapper = new OpeningHoursMapper(context);
        // Eight day entries: the second Monday starts a new week, so the mapper should return two
        // groups.
        Shop shop = shop("{openingHoursByDay:[{name:'Mon',hours:'10–20'},{name:'Tue',hours:'10–20'},{name:'Wed',hours:'10–20'},"
                + "{name:'Thu',hours:'10–20'},{name:'Fri',hours:'10–21'},{name:'Sat',hours:'10–18'},{name:'Sun',hours:'closed'},"
                + "{name:'Mon',hours:'closed'}]}");

        List<OpeningHoursMapper.Group> groups = mapper.groupsFor(shop);

        assertEquals(2, groups.size());
        // Monday to Thursday share 10–20 and merge into one run, while "closed" is shown as
        // "Closed".
        assertEquals("Mon–Thu: 10–20, Fri: 10–21, Sat: 10–18, Sun: Closed", text(groups.get(0)));
        assertEquals("Mon: Closed", text(groups.get(1)));
        // A shop with only a free-text openingHours and no per-day list gives null, not an empty
        // list.
        assertNull(mapper.groupsFor(shop("{openingHours:'Every day 08–20'}")));
    }

    private static String text(OpeningHoursMapper.Group group) {
        StringBuilder text = new StringBuilder();
        for (OpeningHoursMapper.Entry entry : group.getEntries()) {
            // A separator goes before every entry except the first, giving "label: hours" pairs
            // joined by commas.
            text.append(text.length() == 0 ? "" : ", ").append(entry.getLabel()).append(": ").append(entry.getHours());
        }
        return text.toString();
    }
}
