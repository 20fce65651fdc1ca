package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.networking2.BaseDataSource;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

import retrofit2.Response;

/**
 * Data source for {@link ArticleApi}.
 */
public class ArticleApiClient extends BaseDataSource {

  /**
   * Package-private so that ArticleApiCall can reach the api.
   */
  final ArticleApi api;
  private final ArticlesConfig config;

  /**
   * Creates the data source.
   *
   * @param networkClient The network client.
   * @param api The article api instance.
   * @param config Article module config.
   */
  public ArticleApiClient(NetworkClient networkClient,
                          ArticleApi api, ArticlesConfig config) {
    super(networkClient);
    this.api = api;
    this.config = config;
  }

  /**
   * Retrieve article categories for the given menu item.
   *
   * @param menuItem Category filter.
   * @return Response containing possible error or list with categories.
   * @see ArticleCategory ArticleCategory
   */
  public rx.Observable<Response<List<ArticleCategory>>> fetchCategories(String menuItem) {
    // The call is passed as a Func0, so api.fetchCategories runs only when the wrapper invokes it,
    // not during this method.
    return withDataSourceAvailabilityCheck(ArticleApiCall.create(this, menuItem));
  }
}
