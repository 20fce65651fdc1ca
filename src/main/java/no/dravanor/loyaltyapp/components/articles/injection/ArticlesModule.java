/*
 * Declares how application-wide articles objects are built for Dagger. The constructor casts the
 * Application to ArticlesApplication and keeps its application context. The config read from that
 * application then feeds the image loader, session provider, events object and base URL.
 * HTTP-backed stores take an OkHttpClient supplied by the graph. Methods that call new build a
 * fresh instance per call, and the factories in this package call these methods and reject null
 * results.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.app.Application;
import android.content.Context;
import android.webkit.MimeTypeMap;

import com.squareup.picasso.Picasso;

import java.io.File;

import dagger.Module;
import dagger.Provides;
import no.dravanor.loyaltyapp.components.articles.ArticleErrorMapper;
import no.dravanor.loyaltyapp.components.articles.ArticlesApplication;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.PdfViewerUrlResolver;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiHeaders;
import no.dravanor.loyaltyapp.components.articles.api.LanguageHeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.article.ArticleMapper;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.article.RemoteIntentLoader;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleRepository;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesStoreImpl;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.analytics.api.ArticleEvents;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.errors.NetworkErrorMapper;

@Module
public class ArticlesModule
{
	/**
	 * Used only to fetch the ArticlesConfig on each provideArticlesComponent call.
	 */
	private final ArticlesApplication application;
	private final Context context;

	/**
	 * The cast throws ClassCastException when the module is created if the Application is not an
	 * ArticlesApplication, so that failure appears before any provider runs.
	 */
	public ArticlesModule(Application application) {
		this.application = (ArticlesApplication) application;
		this.context = application.getApplicationContext();
	}

	@Provides
	public Context getContext() {
		return context;
	}

	@Provides
	public ArticlesConfig provideArticlesComponent() {
		return application.getArticlesConfig();
	}

	@Provides
	public Picasso providePicasso(ArticlesConfig componentConfiguration) {
		// Each call builds a separate Picasso whose downloads go through the config's HTTP client
		// via OkHttp3Downloader; nothing here caches the instance.
		return new Picasso.Builder(context)
			.downloader(new com.jakewharton.picasso.OkHttp3Downloader(componentConfiguration.getHttpClient()))
			.build();
	}

	@Provides
	public SessionProvider provideIdentity(ArticlesConfig componentConfiguration) {
		return componentConfiguration.getSessionStore();
	}

	@Provides
	public ArticleEvents provideAppSettings(ArticlesConfig componentConfiguration) {
		return componentConfiguration.getImageLoader();
	}

	@Provides
	public ArticleWebLoader provideArticleRepository(
			ArticlesConfig componentConfiguration,
			RemoteIntentLoader store,
			ArticleApiHeaders client,
			LanguageHeaderInterceptor client2,
			Context context
	) {
		// A new PdfViewerUrlResolver is created for every loader, so no two loaders share a
		// resolver.
		return new ArticleWebLoader(componentConfiguration.getBaseUrl(), store, client, client2, new PdfViewerUrlResolver(),
			context);
	}

	@Provides
	public RemoteIntentLoader provideArticleStore(okhttp3.OkHttpClient componentConfiguration, ArticleMapper mapper) {
		return new RemoteIntentLoader(componentConfiguration, mapper);
	}

	@Provides
	public ArticleMapper provideArticleMapper() {
		return new ArticleMapper();
	}

	@Provides
	public ArticleRepository provideCategoriesStore(okhttp3.OkHttpClient componentConfiguration) {
		// The cache location is a subfolder named articles under the app cache directory.
		// Constructing the File does not create that folder on disk.
		return new CategoriesStoreImpl(
			componentConfiguration,
			new File(context.getCacheDir(), "articles"),
			MimeTypeMap.getSingleton());
	}

	@Provides
	public ErrorMessageResolver provideNetworkStatusView(Context context) {
		// Both the outer ArticleErrorMapper and the inner NetworkErrorMapper receive the same
		// context.
		return new ArticleErrorMapper(context, new NetworkErrorMapper(context));
	}
}
