/*
 * Supplies a NavigationDrawerHelper for the activity-level graph. It takes the current
 * AppCompatActivity and the GeofencingConfig from their providers and hands both to
 * ActivityModule.getNavigationDelegate. The static create method wires the three dependencies.
 * After that, get and provideInstance run the lookup on demand and keep nothing, so every call
 * builds a new result from whatever the providers return at that moment.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.di.module.ActivityModule;

/**
 * A {@link Factory} implementation which can create or provide
 * an instance of a {@link NavigationDrawerHelper}.
 *
 * @see ActivityModule
 */
public final class ActivityConfigFactory implements Factory {
    private final ActivityModule module;
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<GeofencingConfig> configProvider;

    public ActivityConfigFactory(
            ActivityModule module,
        final Provider<AppCompatActivity> activityProvider,
        final Provider<GeofencingConfig> configProvider) {
        // These checks run only when assertions are enabled on the JVM; otherwise a null
        // dependency shows up as an exception from provideInstance.
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<NavigationDrawerHelper> create(
            ActivityModule module,
        final Provider<AppCompatActivity> activityProvider,
        final Provider<GeofencingConfig> configProvider)
    {
        return new ActivityConfigFactory(
                                        module,
                                        activityProvider,
                                        configProvider);
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public NavigationDrawerHelper provideInstance() {
        // The activity provider is asked before the config provider. If the module method returns
        // null, checkNotNull throws with the given message instead of returning null.
        return Preconditions
                .checkNotNull(module.getNavigationDelegate(activityProvider.get(), configProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
