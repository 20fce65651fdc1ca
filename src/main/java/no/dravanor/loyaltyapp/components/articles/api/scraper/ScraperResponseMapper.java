package no.dravanor.loyaltyapp.components.articles.api.scraper;

import g.c.e_2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Stateless, so one shared instance serves every call.
 */
final class ScraperResponseMapper implements e_2 {

    private static final ScraperResponseMapper INSTANCE = new ScraperResponseMapper();

    private ScraperResponseMapper() {}

    public static e_2 getInstance() {
        return INSTANCE;
    }


    // Wraps the single category of a successful response in a list
    @Override
    public Object a(Object o) {  // o: Response<ArticleCategory>
        Response r = (Response) o;
        // A successful response becomes a one-element list, even when its body is null.
        if (r.isSuccessful()) {
            List result = new ArrayList<>();
            result.add(r.body());
            r = Response.success(result, r.headers());
        } else {
            // Rebuilt with the same code and error body to fit the list type. The original headers
            // are not carried over.
            r = Response.error(r.code(), r.errorBody());
        }
        return g.e_2.a(r);
    }
}
