/*
 * Tags each outgoing OkHttp request with the language code of the locale held in ShopsConfig,
 * sending it as an X-Language header. The locale is read from the config on every call, so a
 * change to it takes effect on the next request without rebuilding the client.
 */
package no.dravanor.loyaltyapp.components.shops.api;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

public final class AcceptLanguageInterceptor implements Interceptor {
    private final ShopsConfig config;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Locale locale = this.config.getLocale();
        Response response;
        String message;

        // With no locale, the original request is forwarded unchanged and no empty header is sent.
        if (locale != null) {

            Request.Builder builder = chain.request().newBuilder();
            Intrinsics.checkExpressionValueIsNotNull(locale, "it");
            // getLanguage gives only the language part, so a locale built as Locale("nb", "NO")
            // sends "nb".
            String language = locale.getLanguage();
            // addHeader appends, so a request that already carries X-Language ends up with two
            // values for it.
            Request request = builder.addHeader("X-Language", language).build();
            response = chain.proceed(request);
            message = "chain.proceed(request)";

        } else {

            response = chain.proceed(chain.request());
            message = "chain.proceed(chain.request())";
        }

        Intrinsics.checkExpressionValueIsNotNull(response, message);
        return response;

    }

    public AcceptLanguageInterceptor(ShopsConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        this.config = config;
    }
}
