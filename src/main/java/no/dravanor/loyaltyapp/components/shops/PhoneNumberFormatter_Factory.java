/*
 * Dagger factory for PhoneNumberFormatter that holds one Provider per constructor argument. Each
 * get() asks every provider for a value and constructs a new formatter from those values. create
 * is the static entry point that builds the factory from the four providers.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;

import java.util.Locale;

public final class PhoneNumberFormatter_Factory implements dagger.internal.Factory {

    /**
     * Always true, so none of the constructor's null checks can throw. A null provider is stored
     * as given and fails only with a NullPointerException when newInstance calls get() on it.
     */
    private static final boolean assertionsOff = true;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<io.michaelrocks.libphonenumber.android.PhoneNumberUtil> phoneUtilProvider;
    private final javax.inject.Provider<io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat> phoneNumberFormatProvider;
    private final javax.inject.Provider<Locale> localeProvider;

    public PhoneNumberFormatter_Factory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<io.michaelrocks.libphonenumber.android.PhoneNumberUtil> phoneUtilProvider, javax.inject.Provider<io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat> phoneNumberFormatProvider, javax.inject.Provider<Locale> localeProvider) {

        if (!assertionsOff && contextProvider == null) {
            throw new AssertionError();
        } else {
            this.contextProvider = contextProvider;
            if (!assertionsOff && phoneUtilProvider == null) {
                throw new AssertionError();
            } else {
                this.phoneUtilProvider = phoneUtilProvider;
                if (!assertionsOff && phoneNumberFormatProvider == null) {
                    throw new AssertionError();
                } else {
                    this.phoneNumberFormatProvider = phoneNumberFormatProvider;
                    if (!assertionsOff && localeProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.localeProvider = localeProvider;
                    }
                }
            }
        }
    }

    public static dagger.internal.Factory<PhoneNumberFormatter> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<io.michaelrocks.libphonenumber.android.PhoneNumberUtil> phoneUtilProvider, javax.inject.Provider<io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat> phoneNumberFormatProvider, javax.inject.Provider<Locale> localeProvider) {
        return new PhoneNumberFormatter_Factory(contextProvider, phoneUtilProvider, phoneNumberFormatProvider, localeProvider);
    }

    /**
     * Providers are queried here rather than at construction, so each formatter receives what the
     * providers return at that moment. The PhoneNumberFormatter constructor rejects a null value
     * through its parameter checks.
     */
    public PhoneNumberFormatter newInstance() {
        return new PhoneNumberFormatter(this.contextProvider.get(), this.phoneUtilProvider.get(), this.phoneNumberFormatProvider.get(), this.localeProvider.get());
    }

    @Override
    public Object get() {
        return this.newInstance();
    }
}
