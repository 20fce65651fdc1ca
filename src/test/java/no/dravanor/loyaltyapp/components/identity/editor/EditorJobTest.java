package no.dravanor.loyaltyapp.components.identity.editor;

import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.until;
import static no.dravanor.loyaltyapp.components.identity.registration.RegistrationJobTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A member changes one property of the profile; a value its rule refuses shows the message and is
 * not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void memberChangesPostalCode() throws Exception {
        logIn(server, "4798765432");
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                EditorActivity.createIntent(RuntimeEnvironment.getApplication(), "zip_code")).setup().get();
        until("the field", () -> field(editor, "Postal code") != null);
        TextView zipCode = field(editor, "Postal code");
        zipCode.setText("150");
        editor.findViewById(R.id.editor_save).performClick();
        assertEquals("Please check what you typed here.", zipCode.getError().toString());

        zipCode.setText("0150");
        editor.findViewById(R.id.editor_save).performClick();
        until("the editor to end", editor::isFinishing);
        assertTrue(server.get("/demo/members").contains("\"zip_code\":\"0150\""));
    }
}
