package no.dravanor.loyaltyapp.app;

import android.os.Looper;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import android.support.v4.content.FileProvider;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.HashMap;

import no.dravanor.loyaltyapp.components.articles.injection2.ArticleComponents;
import no.dravanor.loyaltyapp.components.coupons.di2.CouponsComponentHolder;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponents;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * A phone starts the app in a new process, where the Picasso singleton, the components of the
 * parts, the DMP tracker, the registered geofences and the file provider's folders are set once.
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
        GeofencingClient.registeredFences().values().forEach(LocationServices.getGeofencingClient(null)::removeGeofences);
        clear(DmpTracker.class, "instance");
        clear(ArticleComponents.class, "applicationComponent");
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        clear(CouponsComponentHolder.class, "component");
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
