/*
 * Narrows the inherited category loading by overriding filter(), which CategoryController applies
 * to each list the repository emits. Without includeSubcategories, only the category whose id
 * equals the repository's own category id remains.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.api.ArticleEvents;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Categories screen opened from a parent category: shows only the requested category, or with
 * includeSubcategories every category fetched for it.
 */
public class FilteredCategoryController extends CategoryController {

    /**
     * Fixed at construction, so a single instance always filters the same way.
     */
    private final boolean includeSubcategories;

    public FilteredCategoryController(CategoryRepository repository, SessionProvider sessionProvider,
                                      RefreshTokenDelegate refreshTokenDelegate, PostLogoutOperation postLogoutOperation,
                                      ArticleEvents events, boolean includeSubcategories) {
        super(repository, sessionProvider, refreshTokenDelegate, postLogoutOperation, events);
        this.includeSubcategories = includeSubcategories;
    }

    @Override
    protected List<ArticleCategory> filter(List<ArticleCategory> categories) {
        // Returns the fetched list itself rather than a copy.
        if (includeSubcategories) {
            return categories;
        }
        List<ArticleCategory> shown = new ArrayList<>();
        for (ArticleCategory category : categories) {
            // For example, if the repository was built for id "7" and the fetch returns categories
            // "7" and "8", only "7" is shown. If no id matches, the view receives an empty list.
            if (category.getId().equals(repository.getCategoryId())) {
                shown.add(category);
            }
        }
        return shown;
    }
}
