package no.dravanor.loyaltyapp.components.shops.api;

import d.d.b.h_2;

import e.aa;
import e.ac;
import e.u;

import java.io.IOException;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

/**
 * Despite the class name, the language goes out in an X-Language header. The locale is read again
 * for every request.
 */
public final class AcceptLanguageInterceptor implements u {
    private final ShopsConfig config;

    @Override
    public ac intercept(u.a_2 chain) throws IOException {

        h_2.b(chain, "chain");
        Locale locale = this.config.getLocale();
        ac response;
        String message;

        // With no locale, the request passes on unchanged. A locale of nb_NO sends "nb", because
        // only the language part is used.
        if (locale != null) {

            aa.a_2 builder = chain.a().e();
            h_2.a(locale, "it");
            String language = locale.getLanguage();
            aa request = builder.b("X-Language", language).a();
            response = chain.a(request);
            message = "chain.proceed(request)";

        } else {

            response = chain.a(chain.a());
            message = "chain.proceed(chain.request())";
        }

        h_2.a(response, message);
        return response;

    }

    public AcceptLanguageInterceptor(ShopsConfig config) {
        h_2.b(config, "config");
        this.config = config;
    }
}
