/*
 * Drives the member card screens under Robolectric against a stub backend started once for the
 * class. The member test logs in through the app's own login and reads the card. It then follows
 * the QR button by replaying, in a fresh QR activity, the intent the card started. The guest test
 * clears the session first, so the card shows its guest view and its button leads to the login.
 */
package no.dravanor.loyaltyapp.components.identity;

import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.dependencies;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.text;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The member card: a member sees name and number and opens the QR code of the card number; a
 * guest is sent to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCardJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves both tests, so member data and sent messages carry over between them;
        // each test sets its own session rather than relying on what the other left.
        server = StubServer.start();
    }

    @Test
    public void memberOpensTheCardAndItsQrCode() throws Exception {
        logIn(server, "4791234567");
        MemberCardActivity card = Robolectric.buildActivity(MemberCardActivity.class).setup().get();
        assertEquals("Kari Nordmann", text(card, R.id.memberName));
        assertEquals("Member no. 1001", text(card, R.id.memberId));

        card.findViewById(R.id.member_card_show_qr).performClick();
        // Robolectric records the started intent instead of opening the activity, so the next line
        // builds the QR screen from that same intent.
        Intent qr = shadowOf(card).getNextStartedActivity();
        MemberCardQrCodeActivity code = Robolectric.buildActivity(MemberCardQrCodeActivity.class, qr).setup().get();
        assertEquals(View.VISIBLE, code.findViewById(R.id.contentView).getVisibility());
        assertEquals("12/04/1990", text(code, R.id.birthday));
        // The QR image arrives after the screen is set up, so this polls through until (up to 100
        // tries, about 50 ms each) instead of asserting at once.
        until("the QR code", () -> ((ImageView) code.findViewById(R.id.memberCardQrCode)).getDrawable() != null);
    }

    @Test
    public void guestIsSentToTheLogin() {
        dependencies().authenticator().clearSession();
        MemberCardActivity card = Robolectric.buildActivity(MemberCardActivity.class).setup().get();
        assertEquals(View.VISIBLE, card.findViewById(R.id.guestView).getVisibility());
        card.findViewById(R.id.guest_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }
}
