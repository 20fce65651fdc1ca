package no.dravanor.loyaltyapp.components.identity.states;

import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.dependencies;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.settle;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;
import no.dravanor.loyaltyapp.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A screen that needs a member sends a guest to the login and a member with an unverified phone
 * number to its verification; a verified member stays, and a session that can't be refreshed
 * any more ends, back at the login.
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
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AuthenticationNavigator navigator = new UnverifiedMsisdnStateNavigatorFactoryImpl().create(screen);
        navigator.navigate();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        logIn(server, "4798765432");
        navigator.navigate();
        until("the verification", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(VerifyMsisdnActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        dependencies().authenticator().clearSession();
        logIn(server, "4791234567");
        long calls = server.calls().stream().filter(call -> call.path.startsWith("/demo/users/me")).count();
        navigator.navigate();
        until("the profile", () -> server.calls().stream().filter(call -> call.path.startsWith("/demo/users/me")).count() > calls);
        settle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aSessionThatCanNotBeRefreshedIsLoggedOut() throws Exception {
        AuthToken session = logIn(server, "4791234567");
        dependencies().authenticator().setSession(new AuthToken("expired", "revoked",
                session.getAuthenticationType(), session.getMember()));
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new UnverifiedMsisdnStateNavigatorFactoryImpl().create(screen).navigate();
        until("the logout", () -> dependencies().authenticator().getSession() == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGuestNavigatorOpensTheLogin() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new GuestStateAuthenticationNavigatorFactoryImpl().create(screen).navigate();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
