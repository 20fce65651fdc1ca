/*
 * Checks the navigators the identity config builds, each created for one activity and then asked
 * to navigate. The guest navigator opens the login. The unverified-number navigator opens the
 * login while nobody is logged in. After logging in as the first stub member it opens the
 * verification screen, and for the second member it only fetches the profile. A session whose two
 * tokens are replaced is logged out and sent to the login.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.dependencies;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.settle;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;
import no.dravanor.loyaltyapp.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's navigators (its IdentityConfig's) send a guest to the login and a member with an
 * unverified phone number to its verification; a verified member stays, and a session that can't
 * be refreshed any more ends, back at the login.
 */
@RunWith(RobolectricTestRunner.class)
public class StateRoutingJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void sendsEachStateWhereItBelongs() throws Exception {
        IdentityConfig config = dependencies().identityConfig();
        // The member card screen serves as the context the navigators start activities from, and
        // its shadow records what they start.
        Activity screen = Robolectric.buildActivity(MemberCardActivity.class).setup().get();
        config.getGuestStateAuthenticationNavigatorFactory().create(screen).navigate();
        // getNextStartedActivity removes the recorded intent, so each later check sees only the
        // newest navigation.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        AuthenticationNavigator navigator = config.getUnverifiedMsisdnStateNavigatorFactory().create(screen);
        navigator.navigate();
        // The same navigator object is reused after login below, so it must pick its target at the
        // time navigate is called.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        logIn(server, "4798765432");
        navigator.navigate();
        // This navigation waits on the server, so peek is used to wait without removing the intent
        // the next line reads.
        until("the verification", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(VerifyMsisdnActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        logIn(server, "4791234567");
        // Profile requests counted so far; the wait below needs one more than this to know the
        // navigator has asked the server.
        long calls = server.calls().stream().filter(call -> call.path.startsWith("/demo/users/me")).count();
        navigator.navigate();
        until("the profile", () -> server.calls().stream().filter(call -> call.path.startsWith("/demo/users/me")).count() > calls);
        // Lets pending work run after the answer, so the null check below can show that no screen
        // was started.
        settle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aSessionThatCanNotBeRefreshedIsLoggedOut() throws Exception {
        AuthToken session = logIn(server, "4791234567");
        // Keeps the authentication type and member but replaces both tokens, so the session can't
        // be refreshed and has to end.
        dependencies().authenticator().setSession(new AuthToken("expired", "revoked",
                session.getAuthenticationType(), session.getMember()));
        Activity screen = Robolectric.buildActivity(MemberCardActivity.class).setup().get();
        dependencies().identityConfig().getUnverifiedMsisdnStateNavigatorFactory().create(screen).navigate();
        until("the logout", () -> dependencies().authenticator().getSession() == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
