package no.dravanor.loyaltyapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import no.dravanor.loyaltyapp.stubs.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in Robolectric against the stub server, as a person uses a phone.
 * mvn -B test -Dtest=Start -Dstart="open=LINK_OR_ACTIVITY[?EXTRA=VALUE&...];tap=ID_OR_TEXT;type=ID:TEXT;drawer=TEXT;back"
 * (every part optional; without open= the launcher activity starts). After each step it saves
 * target/start-N.png and prints the activity in front and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void run() throws Exception {
        String[] steps = System.getProperty("start", "").split(";");
        String open = steps[0].startsWith("open=") ? steps[0].substring(5) : null;
        launch(open == null ? launcherIntent() : openIntent(open));
        int n = 0;
        report(n++, "start");
        for (String step : steps) {
            if (step.isEmpty() || step.startsWith("open=")) {
                continue;
            }
            String value = step.contains("=") ? step.substring(step.indexOf('=') + 1) : "";
            if (step.startsWith("tap=")) {
                find(value).performClick();
            } else if (step.startsWith("type=")) {
                ((TextView) find(value.substring(0, value.indexOf(':')))).setText(value.substring(value.indexOf(':') + 1));
            } else if (step.startsWith("drawer=")) {
                // The drawer hands a picked item on once it has closed.
                DrawerLayout drawer = (DrawerLayout) find("drawer_layout");
                drawer.openDrawer(GravityCompat.START, false);
                Menu menu = ((NavigationView) find("navigation_drawer")).getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    if (value.contentEquals(menu.getItem(i).getTitle())) {
                        menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                    }
                }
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

    private View find(String idOrText) {
        View root = front().getWindow().getDecorView();
        int id = front().getResources().getIdentifier(idOrText, "id", front().getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null) {
            view = byText(root, idOrText);
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
        }
        if (view == null) {
            throw new AssertionError("no view " + idOrText + " in " + front().getClass().getName());
        }
        return view;
    }

    private static View byText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void report(int n, String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("[" + n + "] " + step + ": no activity left");
            return;
        }
        View root = front().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("[" + n + "] " + step + ": " + front().getClass().getName() + " target/start-" + n + ".png");
        System.out.println("    texts: " + texts);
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
