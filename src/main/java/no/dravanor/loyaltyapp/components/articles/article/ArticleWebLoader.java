/*
 * Opens an article URL in a CustomWebViewFragment. The URI is first passed through the resolver.
 * API headers and language headers are merged into one map. An ArticleWebViewClient is then
 * installed that adds those headers only to URLs on the allowed host. The first page load also
 * carries the headers only when the resolved URL is on that host.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Context;
import android.net.Uri;

import java.net.URI;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.ArticleWebViewClient;
import no.dravanor.loyaltyapp.components.articles.CustomWebViewFragment;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.LanguageHeaderInterceptor;
import no.dravanor.loyaltyapp.components.core.web.MobileEventListener;

public class ArticleWebLoader {

    /**
     * Compared without regard to case. When it is null or empty, no URL qualifies, so headers are
     * never sent.
     */
    final String allowedHost;

    private final RemoteIntentLoader intentLoader;
    private final ArticleApiHeaders headerProvider;
    private final LanguageHeaderInterceptor paramProvider;
    private final ArticleWebViewClient.UrlResolver urlResolver;
    private final Context context;

    public ArticleWebLoader(String allowedHost, RemoteIntentLoader intentLoader,
                            ArticleApiHeaders articleApiHeaders,
                            LanguageHeaderInterceptor langaugeParamProvider,
                            ArticleWebViewClient.UrlResolver urlResolver,
                            Context applicationContext) {

        this.allowedHost = allowedHost;
        this.intentLoader = intentLoader;
        headerProvider = articleApiHeaders;
        paramProvider = langaugeParamProvider;
        this.urlResolver = urlResolver;
        context = applicationContext;
    }

    public void openUrl(CustomWebViewFragment fragment, URI uri,
                        MobileEventListener listener) {
        ArticleWebViewClient articleWebViewClient = new ArticleWebViewClient(fragment, context, intentLoader,
                listener);
        // Resolution happens before the host check, so the check and the first load both use the
        // resolved address, not the one passed in.
        uri = URI.create(urlResolver.resolve(uri.toString()));
        Map<String, String> headers = new HashMap<>();
        Map<String, String> apiHeaders = headerProvider.getHeaders();
        Map<String, String> apiParameters = paramProvider.getLanguageHeaders();

        if (apiHeaders != null) headers.putAll(apiHeaders);
        // The language entries are merged second, so a key that appears in both maps keeps the
        // language value.
        if (apiParameters != null) headers.putAll(apiParameters);



        articleWebViewClient.setUrlResolver(urlResolver);

        // With no headers at all, the client is given no header rule.
        if (!headers.isEmpty()) {
            // Headers are only sent to URLs whose host is the allowed host or one of its subdomains
            articleWebViewClient.setHeaders(headers, url -> isAllowedHost(url));
        }
        fragment.setWebViewClient(articleWebViewClient);
        // The first load bypasses the client's header rule, so it applies the same host test
        // itself and sends an empty map for other hosts.
        Map<String, String> initialHeaders = isAllowedHost(uri.toString())
                ? headers : new HashMap<String, String>();
        // Converts the java.net.URI into the android.net.Uri type the fragment expects.
        fragment.loadUrl(Uri.parse(uri.toString()), initialHeaders);

    }

    /**
     * Matches the host exactly or as a subdomain. With allowedHost "example.com", "example.com"
     * and "shop.example.com" pass, while "badexample.com" fails because the suffix must start with
     * a dot.
     */
    private boolean isAllowedHost(String url) {
        if (url == null || allowedHost == null || allowedHost.isEmpty()) return false;
        String host = Uri.parse(url).getHost();
        // URLs without a host, such as some "about:" or "data:" forms, never get headers.
        if (host == null) return false;
        host = host.toLowerCase(Locale.US);
        String allowed = allowedHost.toLowerCase(Locale.US);
        return host.equals(allowed) || host.endsWith("." + allowed);
    }



}
