package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;

import java.util.Arrays;
import java.util.Locale;

/**
 * Class thats handles formatting of phone numbers correctly per {@code Locale}
 *
 * @property context Context used for localization of strings.
 * @property phoneUtil Phone number utility used for parsing the number.
 * @constructor Creates a phone number formatter
 */
public final class PhoneNumberFormatter {

    private final Context context;
    private final io.michaelrocks.libphonenumber.android.PhoneNumberUtil phoneUtil;
    private final io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat phoneNumberFormat;
    private final Locale locale;

    public PhoneNumberFormatter(Context context, io.michaelrocks.libphonenumber.android.PhoneNumberUtil phoneUtil, io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat phoneNumberFormat, Locale locale) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(phoneUtil, "phoneUtil");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(phoneNumberFormat, "phoneNumberFormat");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(locale, "locale");

        this.context = context;
        this.phoneUtil = phoneUtil;
        this.phoneNumberFormat = phoneNumberFormat;
        this.locale = locale;
    }

    /**
     * Formats a phonenumber for the country of the locale.
     *
     * @param input Input string to format.
     * @return A formatted phone number, or the input in the fallback format.
     */
    public final String formatPhoneNumber(String input) {
        String formatted;

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(input, "input");

        try {
            // A number without a country prefix is read as belonging to the locale's country, for
            // example "NO" for a Norwegian locale.
            io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber number = phoneUtil.parse((CharSequence) input, this.locale.getCountry());

            // The output style comes from the config, which defaults to NATIONAL.
            String result = phoneUtil.format(number, this.phoneNumberFormat);

            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "phoneUtil.format(number, phoneNumberFormat)");
            formatted = result;
        } catch (io.michaelrocks.libphonenumber.android.NumberParseException ex) {
            h.a.a_2.a((Throwable) ex, "Failed to parse phone number");
            kotlin.jvm.internal.StringCompanionObject unit = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
            // The raw input is put into this localized template as its only argument, so the
            // template must hold exactly one placeholder for it.
            String format = this.context.getString(ShopResources.Strings.shops_list_phone_number);

            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri….shops_list_phone_number)");
            Object[] args = new Object[]{input};

            formatted = String.format(format, Arrays.copyOf(args, args.length));
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
        }

        return formatted;
    }
}
