/*
 * Builds a ProfileScreen for Dagger from eight dependencies, among them the EditorStore, the
 * current ProfileData, the DynamicProfileManager that builds schema forms and the ProfileCache.
 * get() resolves every provider and hands the results to the module's provideProfileScreen, while
 * create, the only entry point, just stores the module and providers. No instance is kept, so how
 * often a screen or its dependencies are created depends on the providers' scoping and on how
 * often get() is called.
 */
package no.dravanor.loyaltyapp.components.identity.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileData;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFormConfig;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileScreen;
import no.dravanor.loyaltyapp.components.identity.profile.data.ProfileCache;
import no.dravanor.loyaltyapp.components.identity.validation.ValidationErrorMapper;
import org.greenrobot.eventbus.EventBus;
import no.dravanor.loyaltyapp.components.identity.factories.IdentityModule2;

/**
 * Provides ProfileScreen from IdentityModule2.provideProfileScreen on each get().
 */
public final class IdentityModule_ProfileScreenFactory implements Factory<ProfileScreen> {
    private final IdentityModule2 module;
    private final Provider<EditorStore> storeProvider;
    /**
     * Called on every get(), so each screen receives whatever ProfileData the provider returns at
     * that moment.
     */
    private final Provider<ProfileData> dataProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ValidationErrorMapper> errorMapperProvider;
    private final Provider<DynamicProfileManager> dynamicProfileManagerProvider;
    private final Provider<ProfileFormConfig> formConfigProvider;
    private final Provider<ProfileCache> cacheProvider;

    /**
     * Private so that instances come only through create.
     */
    private IdentityModule_ProfileScreenFactory(IdentityModule2 module, Provider<EditorStore> storeProvider, Provider<ProfileData> dataProvider, Provider<EventBus> eventBusProvider, Provider<Analytics> analyticsProvider, Provider<ValidationErrorMapper> errorMapperProvider, Provider<DynamicProfileManager> dynamicProfileManagerProvider, Provider<ProfileFormConfig> formConfigProvider, Provider<ProfileCache> cacheProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.dataProvider = dataProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsProvider = analyticsProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.dynamicProfileManagerProvider = dynamicProfileManagerProvider;
        this.formConfigProvider = formConfigProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ProfileScreen get() {
        // Arguments are resolved left to right in provideProfileScreen's parameter order; if the
        // module returns null, checkNotNull throws a NullPointerException with this message
        // instead of returning it.
        return Preconditions.checkNotNull(module.provideProfileScreen(storeProvider.get(), dataProvider.get(), eventBusProvider.get(), analyticsProvider.get(), errorMapperProvider.get(), dynamicProfileManagerProvider.get(), formConfigProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Parameter order mirrors the module method; every type is distinct, so a mismatch in position
     * would not compile.
     */
    public static Factory<ProfileScreen> create(IdentityModule2 module, Provider<EditorStore> storeProvider, Provider<ProfileData> dataProvider, Provider<EventBus> eventBusProvider, Provider<Analytics> analyticsProvider, Provider<ValidationErrorMapper> errorMapperProvider, Provider<DynamicProfileManager> dynamicProfileManagerProvider, Provider<ProfileFormConfig> formConfigProvider, Provider<ProfileCache> cacheProvider) {
        return new IdentityModule_ProfileScreenFactory(module, storeProvider, dataProvider, eventBusProvider, analyticsProvider, errorMapperProvider, dynamicProfileManagerProvider, formConfigProvider, cacheProvider);
    }
}
