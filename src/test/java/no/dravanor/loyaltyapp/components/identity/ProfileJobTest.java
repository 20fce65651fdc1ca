/*
 * Exercises the profile screen end to end under Robolectric, with a stub backend shared by every
 * test in the class. Each member test logs in the default member through the app's login and opens
 * the screen through open. It then checks what the screen shows and what the server stored,
 * reading the stored members through members. The test that ends a membership first adds a member
 * of its own, so the default member survives for the other tests whatever order they run in. The
 * guest test clears the session and expects the guest view and a route to the login.
 */
package no.dravanor.loyaltyapp.components.identity;

import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.dependencies;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.text;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile: a member sees and saves the details, chooses interests, reads the terms, logs out
 * or ends the membership; a guest is sent to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /**
     * Waits until the screen reaches one of its two ends: the member form, found by its Last name
     * field, or the visible guest view; a screen stuck loading fails once until runs out.
     */
    private static ProfileActivity open(Intent intent) throws InterruptedException {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        until("the profile", () -> input(profile, "Last name") != null
                || profile.findViewById(R.id.guestView).getVisibility() == View.VISIBLE);
        return profile;
    }

    /** The details form's field with this label. */
    private static TextView input(ProfileActivity profile, String label) {
        ViewGroup fields = profile.findViewById(R.id.fields);
        // The fields container can be absent before the form is shown, so a null group just gives
        // no match and null is returned, which open's polling reads as not ready yet.
        for (int i = 0; fields != null && i < fields.getChildCount(); i++) {
            View field = fields.getChildAt(i);
            // Fields are matched by hint; String.valueOf turns a missing hint into the text
            // "null", so contentEquals never gets null.
            if (field instanceof TextView && label.contentEquals(String.valueOf(((TextView) field).getHint()))) {
                return (TextView) field;
            }
        }
        return null;
    }

    private static ListView list(ProfileActivity profile) {
        return profile.findViewById(R.id.interests_list);
    }

    @Test
    public void memberSeesAndSavesDetails() throws Exception {
        logIn(server, "4791234567");
        ProfileActivity profile = open(new Intent());
        assertEquals("Nordmann", input(profile, "Last name").getText().toString());
        // An emptied required field makes the save put its error on that field, checked right
        // after the click with no wait.
        input(profile, "First name").setText("");
        profile.findViewById(R.id.profile_save).performClick();
        assertEquals("Please fill in this field.", String.valueOf(input(profile, "First name").getError()));
        input(profile, "First name").setText("Kari");
        input(profile, "Postal code").setText("0150");
        profile.findViewById(R.id.profile_save).performClick();
        until("the save", () -> "Your profile is updated.".equals(ShadowToast.getTextOfLatestToast()));
        // The form's Postal code field is stored as zip_code in the server's member record.
        assertTrue(members(server).contains("\"zip_code\":\"0150\""));
    }

    @Test
    public void reminderAsksToCheckTheProfile() throws Exception {
        logIn(server, "4791234567");
        // The PROFILE_UPDATE_DIALOG extra set to true makes the screen open the reminder, which is
        // then read as the latest dialog.
        open(new Intent().putExtra("PROFILE_UPDATE_DIALOG", true));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please check that your profile is up to date.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal after the button click runs through the main looper, so the looper is
        // idled before checking that the dialog is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void memberSavesInterests() throws Exception {
        logIn(server, "4791234567");
        ProfileActivity profile = open(new Intent());
        profile.findViewById(R.id.profile_interests).performClick();
        until("the interests", () -> list(profile) != null && list(profile).getCount() == 5);
        View page = (View) list(profile).getParent();
        // The interests page lies over the profile, so it needs its own background and must take
        // taps, or they would reach the profile beneath.
        assertTrue("the page hides the profile and takes its taps", page.getBackground() != null && page.isClickable());
        list(profile).setItemChecked(2, true);
        profile.findViewById(R.id.interests_submit).performClick();
        // Checking position 2 is expected to send interest id 3, and the page closing shows as the
        // list leaving the view tree.
        until("the interests saved", () -> members(server).contains("\"interests\":[3]") && list(profile) == null);
    }

    @Test
    public void memberReadsTheTerms() throws Exception {
        logIn(server, "4791234567");
        ProfileActivity profile = open(new Intent());
        profile.findViewById(R.id.profile_terms).performClick();
        until("the terms", () -> profile.findViewById(R.id.terms_and_conditions_ok) != null);
        profile.findViewById(R.id.terms_and_conditions_ok).performClick();
        // The terms are a fragment under this tag, so its removal after OK is what shows the terms
        // closed.
        until("the terms closed", () -> profile.getFragmentManager().findFragmentByTag("fragments.terms_and_conditions") == null);
    }

    @Test
    public void memberPicksAChildsBirthYear() throws Exception {
        logIn(server, "4791234567");
        ProfileActivity profile = open(new Intent());
        profile.findViewById(R.id.profile_child_birth_years).performClick();
        until("the years", () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        // Item n of the year list is n years before the current year, so item 3 must fill in the
        // current year minus 3.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 3);
        assertEquals(year, input(profile, "Children's birth years").getText().toString());

        // A second profile activity is recreated while its year dialog is open; the dialog must
        // show again afterwards and still take a choice.
        ActivityController<ProfileActivity> turned = Robolectric.buildActivity(ProfileActivity.class).setup();
        until("the profile", () -> input(turned.get(), "Last name") != null);
        turned.get().findViewById(R.id.profile_child_birth_years).performClick();
        until("the years", () -> ShadowDialog.getLatestDialog().isShowing());
        turned.recreate();
        until("the years again", () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
    }

    @Test
    public void memberLogsOut() throws Exception {
        logIn(server, "4791234567");
        ProfileActivity profile = open(new Intent());
        shadowOf(profile).clickMenuItem(R.id.logout);
        // Logging out is checked at once, with no wait, so the session must be gone when the menu
        // click returns.
        assertNull(dependencies().authenticator().getSession());
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Wraps the checked IOException so the call can run inside until's BooleanSupplier lambdas.
     */
    static String members(StubServer server) {
        try {
            return server.get("/demo/members");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A member of its own, for a test that changes or ends the membership.
     */
    static void addMember(StubServer server, int id, String msisdn) throws Exception {
        JsonArray members = new JsonParser().parse(server.get("/demo/members")).getAsJsonArray();
        // The e-mail is built from the id, so each added member gets its own address.
        members.add(new JsonParser().parse("{\"id\":" + id + ",\"msisdn_verified\":true,\"profile\":{\"properties\":"
                + "{\"first_name\":\"Per\",\"last_name\":\"Test\",\"email\":\"per" + id + "@example.no\",\"msisdn\":\"" + msisdn + "\"}}}"));
        // The whole list is written back: the server's earlier members plus the new entry.
        server.put("/demo/members", members.toString());
    }

    @Test
    public void memberEndsMembership() throws Exception {
        addMember(server, 2001, "4799000001");
        logIn(server, "4799000001");
        ProfileActivity profile = open(new Intent());
        // The menu is built by calling the activity's own create and prepare callbacks, so the End
        // membership visibility is what the activity decided for this member.
        Menu menu = new RoboMenu(profile);
        profile.onCreateOptionsMenu(menu);
        profile.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.end_membership).isVisible());
        shadowOf(profile).clickMenuItem(R.id.end_membership);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until("the session to end", () -> dependencies().authenticator().getSession() == null);
        // Ending the membership must remove the added member's number from the server's list.
        assertFalse(server.get("/demo/members").contains("4799000001"));
    }

    @Test
    public void guestIsSentToTheLogin() throws Exception {
        dependencies().authenticator().clearSession();
        ProfileActivity profile = open(new Intent());
        assertEquals("Log in or become a member to see your profile and member card.", text(profile, R.id.guest_message));
        profile.findViewById(R.id.guest_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
