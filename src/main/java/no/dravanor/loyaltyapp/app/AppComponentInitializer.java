/*
 * Eager singleton that starts crash reporting, registers the Crashlytics log sink, initializes
 * shared UI settings, and builds the ApplicationComponent from an AppModule2 with a new
 * OkHttpClient before storing it on the App.
 */
package no.dravanor.loyaltyapp.app;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.app.component.ApplicationComponent;
import no.dravanor.loyaltyapp.app.component.ApplicationComponentImpl;
import no.dravanor.loyaltyapp.app.di.AppModule2;
import no.dravanor.loyaltyapp.components.common.ui.UiInitializer;

public final class AppComponentInitializer {
    public static final AppComponentInitializer INSTANCE;

    private final OkHttpClient createClient() {
        return new OkHttpClient();
    }

    public final void initialize(App app) {
        // Fabric starts Crashlytics before the tree that writes to it is registered.
        io.fabric.sdk.android.Fabric.with(app.getApplicationContext(), (io.fabric.sdk.android.Kit) new Crashlytics());
        h.a.a_2.a(new CrashlyticsTree());
        UiInitializer.initialize((Application)app);
        ApplicationComponent appComponent = ApplicationComponentImpl.builder().setAppModule(new AppModule2(app, this.createClient())).build();
        // setAppComponent throws on a second call, so initialize must run only once per App.
        app.setAppComponent(appComponent);
    }

    private AppComponentInitializer() { }

    static {
        AppComponentInitializer instance = new AppComponentInitializer();
        INSTANCE = instance;
    }
}
