/*
 * Dagger-style factory that builds a new PropertiesStore from the injected SharedPreferences and
 * JsonConverter providers on each get call. Each store loads its own cache once, so a store whose
 * cache is already loaded does not see values that another store saves afterwards, and its next
 * save writes its own merged map over them.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.properties;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertiesStoreFactory implements Factory<PropertiesStore> {
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<JsonConverter> jsonConverterProvider;

    public PropertiesStoreFactory(Provider<SharedPreferences> preferencesProvider, Provider<JsonConverter> jsonConverterProvider) {
        // These checks run only when Java assertions are enabled.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert jsonConverterProvider != null;
        this.jsonConverterProvider = jsonConverterProvider;
    }

    public static Factory<PropertiesStore> create(Provider<SharedPreferences> preferencesProvider, Provider<JsonConverter> jsonConverterProvider) {
        return new PropertiesStoreFactory(preferencesProvider, jsonConverterProvider);
    }

    @Override
    public PropertiesStore get() {
        return createPropertiesStore();
    }

    public PropertiesStore createPropertiesStore() {
        return new PropertiesStore(preferencesProvider.get(), jsonConverterProvider.get());
    }
}
