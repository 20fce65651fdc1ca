/*
 * Dagger members injector that fills six fields of a ShopCollectionActivity from Providers
 * captured at construction. injectMembers must run before the activity uses those fields. Each
 * call asks every provider again, so whether the activity gets shared or new objects depends on
 * how the providers are bound. Field names differ from provider names: navigatorProvider fills
 * activityDelegate, errorMessageResolverProvider fills errorFormatter and routerProvider fills
 * shopClickHandler.
 */
package no.dravanor.loyaltyapp.components.shops;

public final class ShopCollectionActivity_MembersInjector implements dagger.MembersInjector<ShopCollectionActivity> {

    /**
     * Always true, so the nested null checks in the constructor never throw. A null provider is
     * stored as given and fails only when injectMembers calls get() on it.
     */
    private static final boolean assertionsOff = true;
    private final javax.inject.Provider<no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper> navigatorProvider;
    private final javax.inject.Provider<no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver> errorMessageResolverProvider;
    private final javax.inject.Provider<ShopListAdapter> adapterProvider;
    private final javax.inject.Provider<no.dravanor.loyaltyapp.components.shops.handler.ShopClickHandler> routerProvider;
    private final javax.inject.Provider<PhoneNumberFormatter> phoneFormatterProvider;
    private final javax.inject.Provider<ShopsConfig> configProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public ShopCollectionActivity_MembersInjector(javax.inject.Provider<no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper> navigatorProvider, javax.inject.Provider<no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver> errorMessageResolverProvider, javax.inject.Provider<ShopListAdapter> adapterProvider,
                                                  javax.inject.Provider<no.dravanor.loyaltyapp.components.shops.handler.ShopClickHandler> routerProvider, javax.inject.Provider<PhoneNumberFormatter> phoneFormatterProvider, javax.inject.Provider<ShopsConfig> configProvider) {
        if (!assertionsOff && navigatorProvider == null) {
            throw new AssertionError();
        } else {
            this.navigatorProvider = navigatorProvider;
            if (!assertionsOff && errorMessageResolverProvider == null) {
                throw new AssertionError();
            } else {
                this.errorMessageResolverProvider = errorMessageResolverProvider;
                if (!assertionsOff && adapterProvider == null) {
                    throw new AssertionError();
                } else {
                    this.adapterProvider = adapterProvider;
                    if (!assertionsOff && routerProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.routerProvider = routerProvider;
                        if (!assertionsOff && phoneFormatterProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.phoneFormatterProvider = phoneFormatterProvider;
                            if (!assertionsOff && configProvider == null) {
                                throw new AssertionError();
                            } else {
                                this.configProvider = configProvider;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Static entry point that returns a new injector on every call; nothing is cached.
     */
    public static dagger.MembersInjector<ShopCollectionActivity> create(javax.inject.Provider<no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper> navigatorProvider, javax.inject.Provider<no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver> errorMessageResolverProvider, javax.inject.Provider<ShopListAdapter> adapterProvider, javax.inject.Provider<no.dravanor.loyaltyapp.components.shops.handler.ShopClickHandler> routerProvider, javax.inject.Provider<PhoneNumberFormatter> phoneFormatterProvider, javax.inject.Provider<ShopsConfig> configProvider) {
        return new ShopCollectionActivity_MembersInjector(navigatorProvider, errorMessageResolverProvider, adapterProvider, routerProvider, phoneFormatterProvider, configProvider);
    }

    @Override
    public void injectMembers(ShopCollectionActivity instance) {
        // A null activity is rejected with a NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are assigned in this fixed order. If a provider throws, the fields before it
            // are already set and the remaining fields keep their previous values.
            instance.activityDelegate = this.navigatorProvider.get();
            instance.errorFormatter = this.errorMessageResolverProvider.get();
            instance.adapter = this.adapterProvider.get();
            instance.shopClickHandler = this.routerProvider.get();
            instance.phoneNumberFormatter = this.phoneFormatterProvider.get();
            instance.config = this.configProvider.get();
        }
    }
}
