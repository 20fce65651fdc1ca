/*
 * Walks the phone login end to end against a stub backend, reading the code back from the message
 * the server recorded, and checks the form validator's rules directly. The login steps keep the
 * order the screen needs. A number comes first, then the code field appears once the code is sent,
 * and a wrong code is tried before the right one.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.dependencies;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.sent;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.text;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.type;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.until;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.untilSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginFormValidator;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A member logs in by phone number with the code the SMS brings; wrong input and a wrong code
 * show the form's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void logsInByPhoneNumberWithTheSmsCode() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        type(login, R.id.msisdn, "1234");
        login.findViewById(R.id.primary).performClick();
        // A number this short is refused synchronously, so the message is checked without waiting.
        assertEquals("This is not a mobile number we can use.", text(login, R.id.message));

        // The last message to the number is noted first, so untilSent can tell a new one from one
        // left by an earlier login.
        String before = server.get("/demo/sent/4791234567");
        type(login, R.id.msisdn, "91234567");
        login.findViewById(R.id.primary).performClick();
        // The eight digits typed become 4791234567 with the 47 prefix; that is where the code is
        // sent and the number the message shows.
        untilSent(server, "4791234567", before);
        until("the code field", () -> login.findViewById(R.id.code).getVisibility() == View.VISIBLE);
        assertEquals("We sent a code to 4791234567. Type it here to log in.", text(login, R.id.message));

        type(login, R.id.code, "000000");
        login.findViewById(R.id.primary).performClick();
        // A wrong code keeps the screen open and shows the refusal in the same message field.
        until("the refusal", () -> text(login, R.id.message).equals("We could not log you in. Check what you typed and try again."));

        type(login, R.id.code, sent(server, "4791234567", "code"));
        login.findViewById(R.id.primary).performClick();
        until("the login to end", login::isFinishing);
        // Success shows as the authenticator knowing the member's name.
        assertEquals("Kari Nordmann", dependencies().authenticator().getUserName());
        controller.stop();
    }

    @Test
    public void formRules() {
        LoginFormValidator validator = dependencies().loginFormValidator();
        MsisdnParser parser = dependencies().identityConfig().getMsisdnParser();
        // An empty number is checked with a null parse result and gets its own message.
        assertEquals("Type your mobile number.", validator.validateMsisdn("", null));
        // A number that parses can still be refused, as this one is.
        assertEquals("This is not a mobile number we can use.", validator.validateMsisdn("4712345678", parser.parse("4712345678")));
        assertNull(validator.validateMsisdn("4791234567", parser.parse("4791234567")));
        // Numbers with the Swedish country code pass too, not only Norwegian ones.
        assertNull("a Swedish mobile number", validator.validateMsisdn("46701234567", parser.parse("46701234567")));
        // Input of just a space counts as empty.
        assertEquals("Type your e-mail address.", validator.validateEmail(" "));
        assertEquals("This is not an e-mail address.", validator.validateEmail("kari.example.no"));
        assertNull(validator.validateEmail("kari.nordmann@example.no"));
        assertEquals("Type the code you got.", validator.validateCode(""));
    }
}
