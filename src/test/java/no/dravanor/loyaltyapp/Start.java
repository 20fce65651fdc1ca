package no.dravanor.loyaltyapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import no.dravanor.loyaltyapp.stubs.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app in Robolectric against the stub server, as a person uses a phone.
 * mvn -B test -Dtest=Start -Dstart="open=LINK_OR_ACTIVITY[?EXTRA=VALUE&...];tap=ID_OR_TEXT;type=ID:TEXT;drawer=TEXT;menu=TEXT;code=ID:TO;link=TO;back"
 * (every part optional; without a first open= the launcher activity starts; a later open= opens a link or
 * activity as another app would). code= types the code of the last message the stub server sent to TO (a
 * phone number with 47, or an e-mail address) into view ID, link= opens that message's link, menu= picks a
 * toolbar menu item; tap= on a text in a list row clicks the row, and looks in a showing dialog first. After
 * each step it saves target/start-N.png and prints the activity in front, the texts it shows, its dialog's
 * texts and each message the stub server sent since the step before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private static StubServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The last message to each phone number or e-mail address, as printed. */
    private final Map<String, String> messages = new HashMap<>();

    @BeforeClass
    public static void server() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void run() throws Exception {
        String[] steps = System.getProperty("start", "").split(";");
        String open = steps[0].startsWith("open=") ? steps[0].substring(5) : null;
        launch(open == null ? launcherIntent() : openIntent(open));
        int n = 0;
        report(n++, "start");
        for (String step : Arrays.asList(steps).subList(open == null ? 0 : 1, steps.length)) {
            if (step.isEmpty()) {
                continue;
            }
            String value = step.contains("=") ? step.substring(step.indexOf('=') + 1) : "";
            if (step.startsWith("tap=")) {
                View view = find(value);
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
            } else if (step.startsWith("type=") || step.startsWith("code=")) {
                String text = value.substring(value.indexOf(':') + 1);
                ((TextView) find(value.substring(0, value.indexOf(':')))).setText(step.startsWith("code=") ? message(text).get("code").getAsString() : text);
            } else if (step.startsWith("open=") || step.startsWith("link=")) {
                launch(openIntent(step.startsWith("link=") ? message(value).get("link").getAsString() : value));
            } else if (step.startsWith("menu=")) {
                pick(((Toolbar) first(front().getWindow().getDecorView(), Toolbar.class::isInstance)).getMenu(), value);
            } else if (step.startsWith("drawer=")) {
                // The drawer hands a picked item on once it has closed.
                DrawerLayout drawer = (DrawerLayout) find("drawer_layout");
                drawer.openDrawer(GravityCompat.START, false);
                pick(((NavigationView) find("navigation_drawer")).getMenu(), value);
                drawer.closeDrawer(GravityCompat.START, false);
            } else if (step.equals("back")) {
                front().onBackPressed();
            }
            settle();
            report(n++, step);
        }
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private static Intent openIntent(String open) {
        if (open.contains("://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(open));
            intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
            return intent;
        }
        // An activity class may carry extras: CLASS?name=value&name=value (true and false as flags).
        String[] classAndExtras = open.split("\\?", 2);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), classAndExtras[0]);
        for (String extra : classAndExtras.length > 1 ? classAndExtras[1].split("&") : new String[0]) {
            String[] nameAndValue = extra.split("=", 2);
            if (nameAndValue[1].equals("true") || nameAndValue[1].equals("false")) {
                intent.putExtra(nameAndValue[0], Boolean.parseBoolean(nameAndValue[1]));
            } else {
                intent.putExtra(nameAndValue[0], nameAndValue[1]);
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (target == null) {
                System.out.println("    not opened, nothing here handles " + intent);
                return;
            }
            intent.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type, intent).setup().visible());
        settle();
    }

    /** Runs the main looper until background calls are answered, then opens what was started. */
    private void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        while (!stack.isEmpty() && front().isFinishing()) {
            stack.pop().pause().stop().destroy();
        }
        // Robolectric hands the started activities out last first; a phone opens them in order.
        Deque<Intent> started = new ArrayDeque<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.push(next);
        }
        for (Intent next : started) {
            launch(next);
        }
    }

    private Activity front() {
        return stack.peek().get();
    }

    /** The dialog showing over the activity, or null. */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** A view by id name or text, in the dialog first; a text in a list row stands for its row. */
    private View find(String idOrText) {
        int id = front().getResources().getIdentifier(idOrText, "id", front().getPackageName());
        for (View root : dialog() == null ? Arrays.asList(front().getWindow().getDecorView())
                : Arrays.asList(dialog().getWindow().getDecorView(), front().getWindow().getDecorView())) {
            View view = id == 0 ? null : root.findViewById(id);
            if (view == null) {
                view = first(root, v -> v instanceof TextView && idOrText.contentEquals(((TextView) v).getText()) && v.isShown());
                while (view != null && !view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
            }
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no view " + idOrText + " in " + front().getClass().getName());
    }

    private static View first(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the item of a drawer's or toolbar's menu with this title. */
    private static void pick(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** The last message the stub server sent to this phone number (with country code) or e-mail address. */
    private static JsonObject message(String to) throws IOException {
        String message = server.get("/demo/sent/" + to);
        if (message == null) {
            throw new AssertionError("no message sent to " + to);
        }
        return new JsonParser().parse(message).getAsJsonObject();
    }

    private void report(int n, String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("[" + n + "] " + step + ": no activity left");
            return;
        }
        View root = front().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            // As a phone shows it: dimmed screen, the dialog in its middle.
            View box = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - box.getWidth()) / 2f, (root.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/start-" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("[" + n + "] " + step + ": " + front().getClass().getName() + " target/start-" + n + ".png");
        System.out.println("    texts: " + texts);
        if (dialog != null) {
            List<String> dialogTexts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("    dialog: " + dialogTexts);
        }
        // A message is sent to a member's phone number or e-mail address.
        for (JsonElement member : new JsonParser().parse(server.get("/demo/members")).getAsJsonArray()) {
            JsonObject properties = member.getAsJsonObject().getAsJsonObject("profile").getAsJsonObject("properties");
            for (String login : new String[] {"msisdn", "email"}) {
                String to = properties.has(login) ? properties.get(login).getAsString() : "";
                String sent = server.get("/demo/sent/" + to);
                if (sent != null && !sent.equals(messages.put(to, sent))) {
                    System.out.println("    message to " + to + ": " + sent);
                }
            }
        }
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
