/*
 * Walks ProfileUpdateActivity's pager for a member added to the stub server, checking what each
 * page sends there, and tests ProfileUpdateChecker's interval through its preferences.
 * openedByTheProfile reaches the screen as the app would: it builds ProfileActivity, waits for it
 * to start the update, and gives that intent to a new controller. Asynchronous steps are awaited
 * with IdentityTestSupport.until, which takes a description and a condition.
 */
package no.dravanor.loyaltyapp.components.identity;

import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.dependencies;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfilePagerAdapter;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateActivity;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateChecker;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The profile update asks a member for what the profile lacks, page by page, and saves each page;
 * the profile opens it when the checker says it is due.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedProfileUpdateJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void memberFillsInWhatTheProfileLacks() throws Exception {
        // Each test adds its own member id and number to the shared server and logs in as that
        // member.
        ProfileJobTest.addMember(server, 2002, "4799000002");
        logIn(server, "4799000002");
        ActivityController<ProfileUpdateActivity> screen = openedByTheProfile();
        ProfileUpdateActivity update = screen.get();
        ViewPager pager = update.findViewById(R.id.pager);
        // Pressing back on the first page must not finish the screen.
        update.onBackPressed();
        assertFalse("back is ignored", update.isFinishing());

        update.findViewById(R.id.profile_update_first_page_button).performClick();
        until("the fields page", () -> pager.getCurrentItem() == 1);
        View page = page(pager, 1);
        input(page, "Postal code").setText("5003");
        page.findViewById(R.id.profile_update_page_button).performClick();
        until("the interests page", () -> pager.getCurrentItem() == 2);
        // By the time the interests page shows, the server's member record must carry the new
        // postal code.
        assertTrue(server.get("/demo/members").contains("\"zip_code\":\"5003\""));

        ListView interests = page(pager, 2).findViewById(R.id.interests_list);
        // The list fills asynchronously; the stub must yield five interests.
        until("the interests", () -> interests.getCount() == 5);
        interests.setItemChecked(0, true);
        // A full pause, stop, restart and resume; the checked item must survive it.
        screen.pause().stop().restart().resume();
        until("the interests again", () -> interests.getCount() == 5);
        assertTrue("the pick stays while the app was away", interests.isItemChecked(0));
        page(pager, 2).findViewById(R.id.interests_submit).performClick();
        until("the end", update::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // Picking the item at position 0 must be saved on the server as interest id 1.
        until("the interests saved", () -> ProfileJobTest.members(server).contains("\"interests\":[1]"));
        // Finishing the update must record a check, so it is no longer due.
        assertFalse(dependencies().profileUpdateChecker().shouldCheckProfile());
    }

    @Test
    public void checkIsDueOnceTheIntervalHasPassed() {
        ProfileUpdateChecker checker = dependencies().profileUpdateChecker();
        // Nothing is stored yet, so a check is due.
        assertTrue("never checked", checker.shouldCheckProfile());
        checker.markChecked();
        assertFalse(checker.shouldCheckProfile());
        // Mode 0 is MODE_PRIVATE. Writing a time two days back makes the last check old enough to
        // be due again.
        RuntimeEnvironment.getApplication().getSharedPreferences("no.dravanor.loyaltyapp.components.identity.check_profile_update", 0)
                .edit().putLong("time_from_last_check_update_profile", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)).apply();
        assertTrue("checked two days ago", checker.shouldCheckProfile());
    }

    @Test
    public void optionalFieldsCanBeSkipped() throws Exception {
        ProfileJobTest.addMember(server, 2003, "4799000003");
        logIn(server, "4799000003");
        ViewPager pager = openedByTheProfile().get().findViewById(R.id.pager);
        pager.findViewById(R.id.profile_update_first_page_button).performClick();
        until("the fields page", () -> pager.getCurrentItem() == 1);
        // Skipping sends the pager on to the interests page without the optional fields being
        // filled.
        page(pager, 1).findViewById(R.id.profile_update_page_skip_button).performClick();
        until("the interests page", () -> pager.getCurrentItem() == 2);
    }

    /** The profile opens the update when the check is due. */
    private static ActivityController<ProfileUpdateActivity> openedByTheProfile() throws InterruptedException {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // peek waits without consuming the started intent; the get after it takes it.
        until("the update to start", () -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent started = shadowOf(profile).getNextStartedActivity();
        assertEquals(ProfileUpdateActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ProfileUpdateActivity> update = Robolectric.buildActivity(ProfileUpdateActivity.class, started).setup();
        // The pager becomes visible only once the pages are ready, so no page is read before then.
        until("the pages", () -> update.get().findViewById(R.id.pager).getVisibility() == View.VISIBLE);
        return update;
    }

    private static View page(ViewPager pager, int position) {
        // Returns the view of the page the adapter holds at that position.
        return ((ProfilePagerAdapter) pager.getAdapter()).getItemAt(position).getView();
    }

    /**
     * Finds a field by its hint text rather than by id. A field without a hint compares as "null",
     * and a missing label fails the test with its name.
     */
    private static TextView input(View page, String label) {
        ViewGroup fields = page.findViewById(R.id.fields);
        for (int i = 0; i < fields.getChildCount(); i++) {
            View field = fields.getChildAt(i);
            if (field instanceof TextView && label.contentEquals(String.valueOf(((TextView) field).getHint()))) {
                return (TextView) field;
            }
        }
        throw new AssertionError("no field " + label);
    }
}
