package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.CachedObservable;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiClient;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import retrofit2.HttpException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The categories of one menu item, fetched once in the background and shared by the categories
 * screen and its article lists until reset(). An error answer becomes an HttpException.
 */
public class CategoryRepository extends CachedObservable<List<ArticleCategory>> {

    private final ArticleApiClient api;
    private final String categoryId;

    public CategoryRepository(ArticleApiClient api, String categoryId) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.api = api;
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    @Override
    protected Observable<List<ArticleCategory>> createObservable() {
        return api.fetchCategories(categoryId).map(response -> {
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return response.body();
        });
    }
}
