/*
 * Fetches a URL with OkHttp, turns the response body into an Intent with ArticleMapper, and caches
 * the Intent by URL. A call to load first answers from the cache and otherwise enqueues one
 * request. A mapped Intent is cached and passed to onSuccess. A response that yields no Intent
 * empties the whole cache and calls onError. Network callbacks run on OkHttp's background thread,
 * not the caller's.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Intent;

import okhttp3.Headers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RemoteIntentLoader {

    private final OkHttpClient client;
    private final ArticleMapper parser;
    /**
     * Set before a request is enqueued and cleared after its callback has run; together with
     * request it blocks overlapping loads.
     */
    private boolean loading;
    private Request request;

    /**
     * Keyed by the exact URL string, so URLs that differ only in query order or case are cached
     * separately.
     */
    private HashMap<String, Intent> intentCache = new HashMap<>();

    public RemoteIntentLoader(OkHttpClient client, ArticleMapper parser) {
        this.client = client;
        this.parser = parser;
    }

    private void cacheAndDeliver(Intent intent, String url, Callback callback) {
        intentCache.put(url, intent);
        callback.onSuccess(intent);
    }

    /**
     * A single failed mapping discards every cached Intent, not just the one for this URL.
     */
    private void clearCacheAndNotify(Callback callback) {
        intentCache.clear();
        callback.onError();
    }

    public void load(final String url, Map<String, String> headers, final Callback callback) {
        // While a request is in flight, a new call returns without invoking its callback at all,
        // even for a URL that is already cached.
        if (request != null && loading) return;
        if(intentCache.get(url)!= null) {
            callback.onSuccess(intentCache.get(url));
            return;
        }

        loading = true;
        // The headers are collected here and attached to the request
        Headers.Builder mBody = new Headers.Builder();
        // headers must not be null, because its entries are iterated directly.
        for (Map.Entry<String, String> set  : headers.entrySet()) {
            mBody.add(set.getKey(), set.getValue());
        }
        request = new Request.Builder().url(url).headers(mBody.build()).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure leaves the cache intact, unlike a response that cannot be
                // mapped.
                callback.onError();
                loading = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Intent intent = null;
                try {
                    // Non-2xx responses and empty bodies leave intent null and take the error
                    // path.
                    if (response.isSuccessful() && response.body() != null) {
                        String mapResponse = response.body().string();
                        intent = parser.parse(mapResponse);
                    }
                } catch (Exception e) {
                    // an unreadable answer counts as no intent
                } finally {
                    // The response is closed whether or not parsing worked, so its connection is
                    // released.
                    response.close();
                }
                if (intent != null){
                    cacheAndDeliver(intent, url, callback);
                }else clearCacheAndNotify(callback);
                // loading is cleared only after the callback returns, so a load started from
                // inside onSuccess or onError is ignored.
                loading = false;
            }
        });
    }

    /**
     * On the cached path these run on the caller's thread; after a network request they run on
     * OkHttp's dispatcher thread.
     */
    public interface Callback {
        void onError();
        void onSuccess(Intent intent);
    }
}
