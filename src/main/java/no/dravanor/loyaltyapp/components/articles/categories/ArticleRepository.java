package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.article.DownloadedFile;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import rx.Observable;

/**
 * The articles of one category (menuItem), taken from the shared CategoryRepository. The files
 * that articles link to are stored by the CategoriesStoreImpl kind; this one stores none.
 */
public class ArticleRepository {

    private final CategoryRepository categories;
    private final String menuItem;

    public ArticleRepository(CategoryRepository categories, RefreshTokenDelegate refreshTokenDelegate, String menuItem) {
        this.categories = categories;
        this.menuItem = menuItem;
    }

    /** The category's articles; empty when the category is not among those fetched. */
    public Observable<List<Article>> getArticles() {
        return categories.observe().map(list -> {
            for (ArticleCategory category : list) {
                if (category.getId().equals(menuItem)) {
                    return category.getArticles();
                }
            }
            return Collections.<Article>emptyList();
        });
    }

    /** Saves the file at url to storage under fileName. */
    public Observable<DownloadedFile> downloadFile(String url, String fileName) {
        return Observable.error(new UnsupportedOperationException("no file storage"));
    }

    /** Removes the stored files. */
    public Observable<Void> cleanUp() {
        return Observable.empty();
    }
}
