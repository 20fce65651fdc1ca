/*
 * Edits one member field through the editor screen, opened for the birthday key. It checks both
 * the picker's validation and the value the server stores after saving.
 */
package no.dravanor.loyaltyapp.components.identity.editor;

import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.until;
import static no.dravanor.loyaltyapp.components.identity.registration.RegistrationJobTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member changes the birthday with the date picker; a date under the legal age shows the rule's
 * message, a valid one is stored by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void memberPicksBirthday() throws Exception {
        logIn(server, "4798765432");
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                EditorActivity.createIntent(RuntimeEnvironment.getApplication(), "birthday")).setup().get();
        until("the field", () -> field(editor, "Birthday") != null);
        TextView birthday = field(editor, "Birthday");
        // The existing birthday is shown in the form's own date format, unlike the ISO form the
        // server is checked for at the end.
        assertEquals("03/11/1985", birthday.getText().toString());

        pick(birthday, 2020, 0, 1);
        // A date too recent for the legal age is refused on the field itself, before any save.
        assertEquals("Please check what you typed here.", birthday.getError().toString());

        // DatePicker months count from zero, so month 3 is April, and the server must store
        // 1990-04-12.
        pick(birthday, 1990, 3, 12);
        editor.findViewById(R.id.editor_save).performClick();
        // The save is done once the editor finishes itself, which the poll waits for.
        until("the editor to end", editor::isFinishing);
        assertTrue(server.get("/demo/members").contains("\"birthday\":\"1990-04-12\""));
    }

    private static void pick(TextView field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The chosen date reaches the field through the main looper, so the looper is idled before
        // the caller reads the field or its error.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
