/*
 * Tags outgoing requests with the language of the configured locale, reading the locale afresh on
 * each request so a locale change applies to the next call.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;

public final class LanguageHeaderInterceptor implements Interceptor {

    private final ArticlesConfig config;

    public LanguageHeaderInterceptor(ArticlesConfig config) {
        this.config = config;
    }

    /**
     * Returns a one-entry map, for example a locale built from nb_NO gives X-Language mapped to
     * nb, or null when the config has no locale.
     */
    public final Map<String, String> getLanguageHeaders() {
        Locale locale = this.config.getLocale();
        if (locale != null) {
            return MapsKt.mapOf(TuplesKt.to("X-Language", locale.getLanguage()));
        } else {
            return null;
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response;
        Map<String, String> languageHeaders = this.getLanguageHeaders();
        // Without a locale the original request goes on untouched; addHeader appends, so an
        // existing X-Language header stays alongside the new one.
        if (languageHeaders != null) {
            Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> entry : languageHeaders.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
            response = chain.proceed(request.build());
        } else {
            response = chain.proceed(chain.request());
        }

        return response;
    }
}
