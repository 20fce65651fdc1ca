package no.dravanor.loyaltyapp.app;

import android.os.Looper;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * A phone starts the app in a new process, where App.onCreate sets the Picasso singleton once.
 * Robolectric creates an App for every test in one process, so the singleton the last App set is
 * cleared before the next one is created. (Before the first test there is no main looper yet, and
 * nothing set.)
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() == null) {
            return;
        }
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
