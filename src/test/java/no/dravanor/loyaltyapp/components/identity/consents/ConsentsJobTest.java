package no.dravanor.loyaltyapp.components.identity.consents;

import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A member turns a consent on; the server keeps it and the screen shows it again when opened.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentsJobTest {
    private static final String TRACKING = "Let the app measure how it is used";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void memberTurnsTrackingOn() throws Exception {
        logIn(server, "4791234567");
        ActivityController<ConsentsActivity> controller = Robolectric.buildActivity(ConsentsActivity.class).setup();
        until("the consents", () -> consent(controller.get().findViewById(R.id.consents_fields), TRACKING) != null);
        assertTrue(consent(controller.get().findViewById(R.id.consents_fields), "Send me the shops' offers by e-mail").isChecked());
        CompoundButton tracking = consent(controller.get().findViewById(R.id.consents_fields), TRACKING);
        assertFalse(tracking.isChecked());

        tracking.setChecked(true);
        controller.get().findViewById(R.id.consents_save).performClick();
        until("the answer", () -> "Your choices are saved.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.get("/demo/members").contains("\"cookie_tracking\":{\"status\":true}"));
        controller.pause().stop().destroy();

        ConsentsActivity again = Robolectric.buildActivity(ConsentsActivity.class).setup().get();
        until("the consents again", () -> consent(again.findViewById(R.id.consents_fields), TRACKING) != null);
        assertTrue(consent(again.findViewById(R.id.consents_fields), TRACKING).isChecked());
    }

    private static CompoundButton consent(View fields, String label) {
        for (int i = 0; i < ((ViewGroup) fields).getChildCount(); i++) {
            View child = ((ViewGroup) fields).getChildAt(i);
            if (child instanceof CompoundButton && label.contentEquals(((CompoundButton) child).getText())) {
                return (CompoundButton) child;
            }
        }
        return null;
    }
}
