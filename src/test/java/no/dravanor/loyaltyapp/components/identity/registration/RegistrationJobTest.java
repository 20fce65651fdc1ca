/*
 * Runs registration end to end. An unknown number typed on the login screen finishes that screen
 * and starts the registration screen. The registration fields are built from the member schema and
 * are found by their hints rather than by ids. The number arrives prefilled with the country code
 * and disabled. A first submit with gaps shows field errors. A corrected submit stores the member
 * on the stub server and sends a code. Typing that code ends the screen with the member's full
 * name on the authenticator.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.dependencies;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.sent;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.type;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.until;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.untilSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A phone number no member has opens the registration from the login; the form of the member
 * schema checks what is typed, the server stores the new member and the code logs the member in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void unknownNumberRegistersAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Typed without the country code; the assertion below expects it back with 47 in front.
        type(login, R.id.msisdn, "99887766");
        login.findViewById(R.id.primary).performClick();
        until("the registration", login::isFinishing);
        // Robolectric only records the started intent, so the registration screen is built from it
        // here.
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The fields may not exist yet when setup returns, so one of them is awaited by its hint.
        until("the form", () -> field(registration, "First name") != null);
        assertEquals("4799887766", field(registration, "Mobile number").getText().toString());
        assertFalse(field(registration, "Mobile number").isEnabled());

        field(registration, "Last name").setText("Olsen");
        field(registration, "E-mail").setText("per.olsen");
        // Submitted with First name empty and an e-mail without a domain, so both the required
        // message and the invalid message are checked.
        registration.findViewById(R.id.registration_submit).performClick();
        assertEquals("Please fill in this field.", field(registration, "First name").getError().toString());
        assertEquals("Please check what you typed here.", field(registration, "E-mail").getError().toString());

        field(registration, "First name").setText("Per");
        field(registration, "E-mail").setText("per.olsen@example.no");
        // Read before the submit, so untilSent can tell the new SMS from earlier contents for this
        // number.
        String before = server.get("/demo/sent/4799887766");
        registration.findViewById(R.id.registration_submit).performClick();
        untilSent(server, "4799887766", before);
        // The stub server's member list must now hold the typed first name in its JSON form.
        assertTrue(server.get("/demo/members").contains("\"first_name\":\"Per\""));
        until("the code field", () -> registration.findViewById(R.id.registration_code).getVisibility() == View.VISIBLE);

        // The code is taken from the SMS the stub server recorded for this number.
        type(registration, R.id.registration_code, sent(server, "4799887766", "code"));
        registration.findViewById(R.id.registration_submit).performClick();
        until("the registration to end", registration::isFinishing);
        assertEquals("Per Olsen", dependencies().authenticator().getUserName());
    }

    /**
     * The text field whose hint is the label.
     */
    public static TextView field(android.app.Activity activity, String label) {
        return find(activity.getWindow().getDecorView(), label);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * TextView, in child order, whose hint equals the label. String.valueOf turns a missing hint
     * into the text "null" rather than throwing. Returns null when nothing matches, which lets the
     * waits above poll until a field appears.
     */
    private static TextView find(View view, String hint) {
        if (view instanceof TextView && hint.contentEquals(String.valueOf(((TextView) view).getHint()))) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition ends the loop at once for views that aren't
        // groups, so the casts only run on groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
