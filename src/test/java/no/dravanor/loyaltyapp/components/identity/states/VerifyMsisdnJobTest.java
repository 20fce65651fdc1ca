/*
 * Exercises the number verification screen against the stub server. The saved number shows without
 * its 47 prefix. A new number is saved and sent an SMS while the member stays unverified, and
 * opening the SMS link as a view intent marks the number verified. One test spoils only the access
 * token and expects a token request carrying the kept refresh token, with the screen finishing
 * because the number is verified already. Another expects the invalid-number dialog fragment for a
 * malformed number, and a refusal that leaves the stored number unchanged when another member has
 * the number. member reads the stub's member records to check what the server stored.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.dependencies;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.sent;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.settle;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.text;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.type;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.until;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.untilSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonParser;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;
import no.dravanor.loyaltyapp.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A member verifies a new phone number: the number is saved, the SMS goes out, and its link
 * verifies the number. An expired access token is refreshed on the way; wrong numbers are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyMsisdnJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void verifiesANewNumberByTheSmsLink() throws Exception {
        logIn(server, "4792345678");
        ActivityController<VerifyMsisdnActivity> controller = open();
        VerifyMsisdnActivity screen = controller.get();
        // The screen loads the member's saved number and shows it without the country code.
        until("her number", () -> text(screen, R.id.msisdn).equals("92345678"));

        type(screen, R.id.msisdn, "93456789");
        String before = server.get("/demo/sent/4793456789");
        screen.findViewById(R.id.primary).performClick();
        untilSent(server, "4793456789", before);
        until("the end of the screen", screen::isFinishing);
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("We sent you an SMS. Tap its link to verify your number.", ShadowToast.getTextOfLatestToast());
        // Saving the new number alone leaves it unverified on the server; only the link below
        // verifies it.
        assertFalse(member(1003).get("msisdn_verified").getAsBoolean());
        controller.stop();

        // The SMS link is opened as a plain VIEW intent built from the text the stub server
        // recorded.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(sent(server, "4793456789", "link")));
        ActivityController<VerifyMsisdnLinkActivity> verify = Robolectric.buildActivity(VerifyMsisdnLinkActivity.class, link).setup();
        until("the verification", verify.get()::isFinishing);
        assertTrue(member(1003).get("msisdn_verified").getAsBoolean());
        assertEquals("4793456789", member(1003).getAsJsonObject("profile").getAsJsonObject("properties").get("msisdn").getAsString());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheProfileLoadedAgain() throws Exception {
        AuthToken session = logIn(server, "4791234567");
        // Only the access token is spoiled and the real refresh token stays, so the refresh can
        // succeed and the profile load be retried.
        dependencies().authenticator().setSession(new AuthToken("expired", session.getRefreshToken(),
                session.getAuthenticationType(), session.getMember()));
        ActivityController<VerifyMsisdnActivity> controller = open();
        // The toast below shows the server already has this number verified, so the screen ends
        // without a form.
        until("the verified number to end the screen", controller.get()::isFinishing);
        assertEquals("Your number is verified already.", ShadowToast.getTextOfLatestToast());
        assertNotEquals("expired", dependencies().authenticator().getAccessToken());
        // The refresh is proven by a token request whose form body carries the kept refresh token.
        assertTrue(server.calls().stream().anyMatch(call -> call.path.equals("/demo/oauth/token")
                && call.body.contains("refresh_token=" + session.getRefreshToken())));
        controller.stop();
    }

    @Test
    public void refusesAWrongNumberAndAnotherMembersNumber() throws Exception {
        logIn(server, "4798765432");
        ActivityController<VerifyMsisdnActivity> controller = open();
        VerifyMsisdnActivity screen = controller.get();
        until("his number", () -> text(screen, R.id.msisdn).equals("98765432"));

        // Four digits fail the number check, so a dialog fragment tagged invalid_msisdn is
        // expected after pending work has run.
        type(screen, R.id.msisdn, "1234");
        screen.findViewById(R.id.primary).performClick();
        settle();
        assertNotNull(screen.getFragmentManager().findFragmentByTag("invalid_msisdn"));

        // A well-formed number that the server reports as another member's must draw the conflict
        // toast and keep the screen open.
        type(screen, R.id.msisdn, "91234567");
        screen.findViewById(R.id.primary).performClick();
        until("the refusal", () -> "Another member has this number.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The stored number must be unchanged after the refusal.
        assertEquals("4798765432", member(1002).getAsJsonObject("profile").getAsJsonObject("properties").get("msisdn").getAsString());
        controller.stop();
    }

    private static ActivityController<VerifyMsisdnActivity> open() {
        return Robolectric.buildActivity(VerifyMsisdnActivity.class,
                VerifyMsisdnActivity.Companion.create(RuntimeEnvironment.getApplication(), null)).setup();
    }

    /**
     * Parses the stub's member list afresh on each call and returns the record with the given id.
     * A missing id fails the test with an AssertionError instead of returning null.
     */
    private static com.google.gson.JsonObject member(int id) throws IOException {
        for (com.google.gson.JsonElement member : new JsonParser().parse(server.get("/demo/members")).getAsJsonArray()) {
            if (member.getAsJsonObject().get("id").getAsInt() == id) {
                return member.getAsJsonObject();
            }
        }
        throw new AssertionError("no member " + id);
    }
}
