/*
 * Drives the magic-link login end to end under Robolectric against a stub server. The login
 * screen's magic-link button starts the request screen. There the introduction is dismissed, an
 * e-mail address is typed, and the link is sent. The link is read back from the server's sent
 * messages, wrapped through Launch.opened and opened in the link login screen. That screen must
 * finish with an e-mail session, clear the enqueued address and start its next screen in a new,
 * cleared task. The same intent, opened again after the session is cleared and the address
 * re-stored, must show the refusal and leave no session.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.dependencies;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.sent;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.text;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.type;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.until;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.untilSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import no.dravanor.loyaltyapp.app.Launch;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationType;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * From the login, a member asks for a login link by e-mail, past the introduction, and logs in
 * by opening it as an app link; a link used once can't log in again.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicLinkJobTest {
    private static final String EMAIL = "kari.nordmann@example.no";
    /**
     * Started once for the class, and every test in it reads sent messages from the same server.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void asksForALinkAndLogsInWithIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.magic_link).performClick();
        // Robolectric only records the intent the click started and never launches it, so that
        // intent is replayed here to build the real request screen.
        ActivityController<MagicLinkActivity> request = Robolectric.buildActivity(MagicLinkActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        MagicLinkActivity activity = request.get();
        // The first OK button dismisses the introduction, and the wait below covers the e-mail
        // field not being in the layout yet.
        activity.findViewById(R.id.magicLinkFirstOkButton).performClick();
        until("the form", () -> activity.findViewById(R.id.email) != null);
        type(activity, R.id.email, EMAIL);
        // Read before sending, so untilSent has the earlier contents of this address's sent
        // messages to compare against.
        String before = server.get("/demo/sent/" + EMAIL);
        activity.findViewById(R.id.primary).performClick();
        untilSent(server, EMAIL, before);
        until("the note", () -> activity.findViewById(R.id.magic_link_sent).getVisibility() == View.VISIBLE);
        // The request leaves the address in the enqueued storage, and the link login later empties
        // it, as checked further down.
        assertEquals(EMAIL, dependencies().enqueuedMagicLinkStorage().get());
        request.stop();

        // The link text is taken from the message the stub server recorded and wrapped the way the
        // launcher delivers app links.
        Intent open = opened(sent(server, EMAIL, "link"));
        ActivityController<LoginWithMagicLinkActivity> opened = Robolectric.buildActivity(LoginWithMagicLinkActivity.class, open).setup();
        until("the login", opened.get()::isFinishing);
        assertEquals(AuthenticationType.EMAIL, dependencies().authenticator().getAuthenticationType());
        assertNull("the link is used", dependencies().enqueuedMagicLinkStorage().get());
        // NEW_TASK together with CLEAR_TASK makes the screen after login start a fresh task with
        // no back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                shadowOf(opened.get()).getNextStartedActivity().getFlags());
        opened.stop();

        dependencies().authenticator().clearSession();
        // Clearing the session and storing the address again puts the state back as before the
        // first login, so the second attempt differs only in the link having been used.
        dependencies().enqueuedMagicLinkStorage().store(EMAIL);
        ActivityController<LoginWithMagicLinkActivity> again = Robolectric.buildActivity(LoginWithMagicLinkActivity.class, open).setup();
        until("the refusal", () -> text(again.get(), R.id.message).equals("This login link can't be used any more. Ask for a new one."));
        assertNull(dependencies().authenticator().getSession());
        again.stop();
    }

    /**
     * What the launcher opens for a link of the app, after its home page.
     */
    private static Intent opened(String link) {
        return Launch.opened(link, LoginWithMagicLinkActivity.class);
    }
}
