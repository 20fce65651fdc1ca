package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;

import java.util.Locale;

/**
 * Builds a new PhoneNumberFormatter from four providers each time one is requested.
 */
public final class PhoneNumberFormatter_Factory implements a.a.b_2 {

    private static final boolean assertionsOff = true;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<b.b.a.a.i> phoneUtilProvider;
    private final javax.a.a_2<b.b.a.a.i.a_2> phoneNumberFormatProvider;
    private final javax.a.a_2<Locale> localeProvider;

    public PhoneNumberFormatter_Factory(javax.a.a_2<Context> contextProvider, javax.a.a_2<b.b.a.a.i> phoneUtilProvider, javax.a.a_2<b.b.a.a.i.a_2> phoneNumberFormatProvider, javax.a.a_2<Locale> localeProvider) {

        // Because assertionsOff is always true, none of these checks ever throw. A null provider
        // is stored as is and only fails later, when newInstance() calls a() on it.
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

    /**
     * Returns a new factory on every call. Nothing is shared between factories.
     */
    public static a.a.b_2<PhoneNumberFormatter> create(javax.a.a_2<Context> contextProvider, javax.a.a_2<b.b.a.a.i> phoneUtilProvider, javax.a.a_2<b.b.a.a.i.a_2> phoneNumberFormatProvider, javax.a.a_2<Locale> localeProvider) {
        return new PhoneNumberFormatter_Factory(contextProvider, phoneUtilProvider, phoneNumberFormatProvider, localeProvider);
    }

    /**
     * Nothing is cached. Every call reads all four providers again and returns a new formatter.
     */
    public PhoneNumberFormatter newInstance() {
        return new PhoneNumberFormatter(this.contextProvider.a(), this.phoneUtilProvider.a(), this.phoneNumberFormatProvider.a(), this.localeProvider.a());
    }

    @Override
    public Object a() {
        return this.newInstance();
    }
}
