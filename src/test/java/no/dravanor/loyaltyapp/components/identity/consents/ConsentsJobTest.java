/*
 * Opens the consents screen through its app link as a logged-in member, turns tracking on and
 * saves. It then checks three effects: the server record, the Facebook SDK's automatic event
 * logging flag, and the switch still showing as on when the screen is opened again from scratch.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.facebook.FacebookSdk;

import java.lang.reflect.Field;

import no.dravanor.loyaltyapp.app.Launch;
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
 * A member opens the consents by their app link and turns tracking on; the server keeps it, the
 * app's event logging follows it and the screen shows it again when opened.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentsJobTest {
    /**
     * Switches are found by their visible label, so this text must match the screen's own.
     */
    private static final String TRACKING = "Let the app measure how it is used";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void memberTurnsTrackingOn() throws Exception {
        logIn(server, "4791234567");
        // Automatic event logging starts off, so reading the flag later proves that saving turned
        // it on.
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        ActivityController<ConsentsActivity> controller = openLink();
        until("the consents", () -> consent(controller.get(), TRACKING) != null);
        // Expects the server's starting state for this member: e-mail offers on, tracking off.
        assertTrue(consent(controller.get(), "Send me the shops' offers by e-mail").isChecked());
        CompoundButton tracking = consent(controller.get(), TRACKING);
        assertFalse(tracking.isChecked());

        tracking.setChecked(true);
        controller.get().findViewById(R.id.consents_save).performClick();
        until("the answer", () -> "Your choices are saved.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.get("/demo/members").contains("\"cookie_tracking\":{\"status\":true}"));
        // The SDK's flag is read straight from its private static field by reflection, hence the
        // null target.
        Field autoLog = FacebookSdk.class.getDeclaredField("autoLogAppEventsEnabled");
        autoLog.setAccessible(true);
        assertTrue(autoLog.getBoolean(null));
        // The first screen is torn down fully before the second opens, so the second cannot reuse
        // the first one's views.
        controller.pause().stop().destroy();

        ConsentsActivity again = openLink().get();
        until("the consents again", () -> consent(again, TRACKING) != null);
        assertTrue(consent(again, TRACKING).isChecked());
    }

    /**
     * The app link "prl/con" as the launcher routes it.
     */
    private static ActivityController<ConsentsActivity> openLink() {
        // Launch.opened builds the intent the launcher would use for this link and activity, so
        // the screen gets the same intent as when opened by its link.
        return Robolectric.buildActivity(ConsentsActivity.class, Launch.opened("lorentorg://app/prl/con", ConsentsActivity.class)).setup();
    }

    private static CompoundButton consent(ConsentsActivity activity, String label) {
        ViewGroup fields = activity.findViewById(R.id.consents_fields);
        // Walks only the direct children of the consents container, returning null until a switch
        // with the label appears.
        for (int i = 0; i < fields.getChildCount(); i++) {
            View child = fields.getChildAt(i);
            if (child instanceof CompoundButton && label.contentEquals(((CompoundButton) child).getText())) {
                return (CompoundButton) child;
            }
        }
        return null;
    }
}
