/*
 * Untyped RxJava function that turns a Response holding one category into a Response holding a
 * list, so one-category feeds fit the list-based ArticleApi.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

final class ScraperResponseMapper implements Func1 {

    /**
     * Holds no state, so one shared instance serves every call.
     */
    private static final ScraperResponseMapper INSTANCE = new ScraperResponseMapper();

    private ScraperResponseMapper() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }


    // Wraps the single category of a successful response in a list
    @Override
    public Object call(Object o) {  // o: Response<ArticleCategory>
        Response r = (Response) o;
        // On success the body, even if null, becomes the only element of a new list, and the
        // original headers are kept.
        if (r.isSuccessful()) {
            List result = new ArrayList<>();
            result.add(r.body());
            r = Response.success(result, r.headers());
        } else {
            // Failures are rebuilt from the status code and error body only, so the original
            // headers are not carried over.
            r = Response.error(r.code(), r.errorBody());
        }
        return rx.Observable.just(r);
    }
}
