/*
 * An OkHttp interceptor that also exposes the header map it supplies.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import okhttp3.Interceptor;

import java.util.Map;

public interface ArticleApiHeaders extends Interceptor {
    Map<String, String> getHeaders();
}
