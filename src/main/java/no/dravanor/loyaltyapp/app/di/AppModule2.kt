package no.dravanor.loyaltyapp.app.di

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.support.v7.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import no.dravanor.loyaltyapp.app.App
import no.dravanor.loyaltyapp.app.NavigationList
import no.dravanor.loyaltyapp.app.TrackerAnalytics
import no.dravanor.loyaltyapp.app.component.WebViewComponent
import no.dravanor.loyaltyapp.app.oauth.RefreshTokenApi
import no.dravanor.loyaltyapp.app.oauth.TokenRefresher
import no.dravanor.loyaltyapp.app.oauth.UserAgentHeader
import no.dravanor.loyaltyapp.components.app_linking.delegate.AppLinkingDelegate
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTrackerBuilder
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker
import no.dravanor.loyaltyapp.components.identity.Authenticator
import no.dravanor.loyaltyapp.components.identity.api.ApiBaseUrlProvider
import no.dravanor.loyaltyapp.components.identity.session.RefreshTokenDelegate
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser
import no.dravanor.loyaltyapp.components.welcome.WelcomeScreen
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the application and a prebuilt OkHttpClient; the provider methods hand these out rather
 * than creating new instances.
 */
class AppModule2(private val application: App, private val okHttpClient: OkHttpClient) {

  fun provideAppLinkingNavigator(application: App): AppLinkingDelegate {
    return WelcomeLinkingNavigator(application)
  }

  /**
   * The base URL is fixed here, so the refresh API does not depend on any other base-URL
   * configuration. The RxJava adapter lets RefreshTokenApi methods return Rx types instead of
   * plain Call objects.
   */
  fun provideRefreshTokenApi(client: OkHttpClient, gson: Gson): RefreshTokenApi {
    return Retrofit.Builder()
        .baseUrl(ApiBaseUrlProvider("https://api.example/api", "demo").toUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(RefreshTokenApi::class.java)
  }

  fun provideUserAgentHeader(context: Context): UserAgentHeader {
    // Reading the app's own package info can throw NameNotFoundException. In that case the header
    // is built from null instead of failing the provider.
    return try {
      val app = context.packageManager.getPackageInfo(context.packageName, 0)
      UserAgentHeader(app)
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
      UserAgentHeader(null)
    }

  }

  fun provideDmpTracker(context: Context, config: DmpTrackerBuilder): Tracker {
    return DmpTracker.getInstance(context, config)
  }

  fun provideApplication(): App {
    return application
  }

  /**
   * The application is returned as the Context, so anything holding it lives as long as the app
   * and never keeps an activity alive.
   */
  fun provideContext(): Context {
    return application
  }

  fun provideOkHttpClient(): OkHttpClient {
    return okHttpClient
  }

  fun provideAuthenticator(refreshTokenApi: RefreshTokenApi,
                           context: Context,
                           msisdnParser: MsisdnParser,
                           userAgentHeader: UserAgentHeader): RefreshTokenDelegate {
    // Combines the refresh API, the Authenticator from getInstance and the user-agent header into
    // the delegate used for token refresh.
    return TokenRefresher(refreshTokenApi, Authenticator.getInstance(context, msisdnParser), userAgentHeader)
  }

  fun provideAnalyticsService(tracker: Tracker): TrackerAnalytics {
    return TrackerAnalytics(tracker)
  }

  fun provideSessionInterceptor(sessionProvider: SessionProvider): NavigationList {
    return NavigationList(sessionProvider)
  }

  fun provideNavigationDelegateProvider(): NavigationDrawerFactory {
    return DefaultNavigationDelegateProvider
  }

  fun provideGson(): Gson {
    return GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
  }

  private object DefaultNavigationDelegateProvider : NavigationDrawerFactory {
    /**
     * Casts the activity's application to App. This throws ClassCastException if the activity runs
     * under any other Application class.
     */
    override fun create(appCompatActivity: AppCompatActivity): NavigationDrawerHelper {
      return WebViewComponent.builder()
          .setAppModule((appCompatActivity.application as App).getAppComponent())
          .setWebViewDependencies(ActivityHolder(appCompatActivity))
          .build()
          .getComponent()
    }
  }

  private class WelcomeLinkingNavigator(private val application: App) : AppLinkingDelegate {

    /**
     * The intent's contents are ignored; every deep link opens the welcome screen.
     */
    override fun handleDeepLink(launchIntent: Intent) {
      WelcomeScreen.start(application)
    }
  }
}
