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
    private final b.b.a.a.i phoneUtil;
    private final b.b.a.a.i.a_2 phoneNumberFormat;
    private final Locale locale;

    public PhoneNumberFormatter(Context context, b.b.a.a.i phoneUtil, b.b.a.a.i.a_2 phoneNumberFormat, Locale locale) {
        d.d.b.h_2.b(context, "context");
        d.d.b.h_2.b(phoneUtil, "phoneUtil");
        d.d.b.h_2.b(phoneNumberFormat, "phoneNumberFormat");
        d.d.b.h_2.b(locale, "locale");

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

        d.d.b.h_2.b(input, "input");

        try {
            // A number without a country prefix is read as belonging to the locale's country, for
            // example "NO" for a Norwegian locale.
            b.b.a.a.k.a_2 number = phoneUtil.a((CharSequence) input, this.locale.getCountry());

            // The output style comes from the config, which defaults to NATIONAL.
            String result = phoneUtil.a(number, this.phoneNumberFormat);

            d.d.b.h_2.a(result, "phoneUtil.format(number, phoneNumberFormat)");
            formatted = result;
        } catch (b.b.a.a.h_2 ex) {
            h.a.a_2.a((Throwable) ex, "Failed to parse phone number");
            d.d.b.o unit = d.d.b.o.a;
            // The raw input is put into this localized template as its only argument, so the
            // template must hold exactly one placeholder for it.
            String format = this.context.getString(ShopResources.Strings.shops_list_phone_number);

            d.d.b.h_2.a(format, "context.getString(R.stri….shops_list_phone_number)");
            Object[] args = new Object[]{input};

            formatted = String.format(format, Arrays.copyOf(args, args.length));
            d.d.b.h_2.a(formatted, "java.lang.String.format(format, *args)");
        }

        return formatted;
    }
}
