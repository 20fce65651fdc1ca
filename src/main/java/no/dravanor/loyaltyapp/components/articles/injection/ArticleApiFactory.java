/*
 * Supplies an ArticleApi to the dependency graph. Each get() pulls a Retrofit from
 * retrofitProvider and hands it to ArticleApiModule.createArticleApi, which forwards it to the
 * ArticleApiProvider the module was built with. A null result becomes a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApi;
import retrofit2.Retrofit;

public final class ArticleApiFactory implements Factory<ArticleApi> {
  private final ArticleApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ArticleApiFactory(ArticleApiModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts run only with Java assertions enabled; without them a null slips through and
    // fails later inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<ArticleApi> create(
          ArticleApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ArticleApiFactory(module, retrofitProvider);
  }

  @Override
  public ArticleApi get() {
    return Preconditions.checkNotNull(
            module.createArticleApi(retrofitProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
