/*
 * Used as a flatMap step: each raw categories response becomes a one-item Observable carrying
 * either the unwrapped category list or an error response.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import rx.Observable;

import java.util.ArrayList;

import no.dravanor.loyaltyapp.components.networking2.model.ItemsResponse;

import retrofit2.Response;
import rx.functions.Func1;

/**
 * Unwraps the item list of a successful categories response, or passes the error on.
 */
final class ArticleCategoryMapper implements Func1 {

    /**
     * Holds no state, so one shared instance serves every stream.
     */
    private static final ArticleCategoryMapper INSTANCE = new ArticleCategoryMapper();

    private ArticleCategoryMapper() {
        super();
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        Response categoriesResponse = (Response) response;

        // On failure the HTTP code and error body are carried over unchanged, so callers see the
        // same status, e.g. a 401 stays a 401.
        if (categoriesResponse.isSuccessful()) {
            Object body = categoriesResponse.body();

            Response success = Response.success(
                    new ArrayList(((ItemsResponse) body).getItems()));
            return Observable.just(success);
        } else {
            return Observable.just(
                    Response.error(categoriesResponse.code(), categoriesResponse.errorBody()));
        }
    }

}
