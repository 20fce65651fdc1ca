package no.dravanor.loyaltyapp.components.coupons;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationType;
import no.dravanor.loyaltyapp.stubs.StubServer;

/**
 * A member opens the coupons, picks one and activates it; the server records the use.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void memberActivatesCoupon() throws Exception {
        Authenticator.getInstance(RuntimeEnvironment.getApplication(), null).setSession(new AuthToken("access", "refresh",
                AuthenticationType.EMAIL, new AuthToken.Member(42, "Kari", null, "kari@example.com", "4791234567")));
        Activity categories = Robolectric.buildActivity(CouponCategoriesActivity.class).setup().get();
        View coffee = (View) waitFor(categories, "Free coffee with any pastry").getParent();
        assertNotNull(find(categories.getWindow().getDecorView(), "Food and drink"));
        assertNull(find(categories.getWindow().getDecorView(), "Winter jackets half price"));

        coffee.performClick();
        Activity details = Robolectric.buildActivity(CategoryDetailsActivity.class,
                shadowOf(categories).getNextStartedActivity()).setup().get();
        View page = (View) waitFor(details, "Free coffee with any pastry").getParent();
        page.findViewById(R.id.coupon_activate).performClick();

        waitFor(details, "Show this at the till: valid for 30 s");
        assertTrue(server.get("/offers/getactive").matches("(?s).*\"offerId\":\"101\"[^}]*\"used_date\".*"));
    }

    private static TextView waitFor(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView view = find(activity.getWindow().getDecorView(), text);
            if (view != null) return view;
            Thread.sleep(100);
        }
        throw new AssertionError("no text " + text);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
