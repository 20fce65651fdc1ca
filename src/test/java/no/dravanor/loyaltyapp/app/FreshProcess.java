package no.dravanor.loyaltyapp.app;

import android.os.Looper;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponents;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * A phone starts the app in a new process, where App.onCreate sets the Picasso singleton and the geofencing component once.
 * Robolectric creates an App for every test in one process, so what the last App set is
 * cleared before the next one is created. (Before the first test there is no main looper yet, and
 * nothing set.)
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() == null) {
            return;
        }
        clear(Picasso.class, "singleton");
        clear(GeofencingComponents.class, "component");
    }

    private static void clear(Class<?> type, String staticField) {
        try {
            Field field = type.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
