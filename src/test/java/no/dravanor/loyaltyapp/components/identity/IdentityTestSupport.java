package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Duration;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.di.AppComponentProvider;
import no.dravanor.loyaltyapp.components.identity.di.IdentityDependencies;
import no.dravanor.loyaltyapp.stubs.StubServer;
import org.robolectric.RuntimeEnvironment;

/**
 * What the identity tests share: waiting for the backend, typing and tapping, and logging a
 * member in through the app's own login.
 */
public final class IdentityTestSupport {

    private IdentityTestSupport() {
    }

    public static void until(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        fail("waited in vain: " + what);
    }

    /**
     * Lets what the backend answered by now reach the screens.
     */
    public static void settle() throws InterruptedException {
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A field of the last message the stub server "sent" to a phone number or e-mail address.
     */
    public static String sent(StubServer server, String to, String field) throws IOException {
        return new JsonParser().parse(server.get("/demo/sent/" + to)).getAsJsonObject().get(field).getAsString();
    }

    /**
     * Waits until the server sent a new message to the login.
     */
    public static void untilSent(StubServer server, String to, String before) throws InterruptedException {
        until("a message to " + to, () -> {
            try {
                return !Objects.equals(server.get("/demo/sent/" + to), before);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public static IdentityDependencies dependencies() {
        return AppComponentProvider.create(RuntimeEnvironment.getApplication());
    }

    /**
     * Logs the member with this phone number in with the code the backend sends, in place of
     * whoever was logged in.
     */
    public static AuthToken logIn(StubServer server, String msisdn) throws Exception {
        IdentityDependencies dependencies = dependencies();
        dependencies.authenticator().clearSession();
        String before = server.get("/demo/sent/" + msisdn);
        dependencies.loginView().requestLogin(msisdn);
        untilSent(server, msisdn, before);
        dependencies.loginView().login(msisdn, sent(server, msisdn, "code"));
        until("a session", () -> dependencies.authenticator().getSession() != null);
        return dependencies.authenticator().getSession();
    }
}
