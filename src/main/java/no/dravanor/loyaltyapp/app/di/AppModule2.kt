/*
 * Builds the app-wide dependencies from the App and OkHttpClient passed to its constructor. Making
 * an instance resolves the backend base URL into the shared backendBaseUrl, which
 * provideRefreshTokenApi then reads, so the module must exist before that URL is used. Most
 * providers either return the constructor values or build objects from their arguments:
 * provideGson's Gson can feed the Retrofit converter, and RefreshTokenApi plus UserAgentHeader
 * feed TokenRefresher. Navigation drawers come from one shared object that builds a fresh
 * WebViewComponent per activity, and every deep link leads to the welcome screen.
 */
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
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkingDelegate
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTrackerBuilder
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker as Tracker
import no.dravanor.loyaltyapp.components.identity.Authenticator
import no.dravanor.loyaltyapp.components.identity.api.ApiBaseUrlProvider
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser
import no.dravanor.loyaltyapp.components.welcome.WelcomeScreen
import no.dravanor.loyaltyapp.loren_torg.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class AppModule2(private val application: App, private val okHttpClient: OkHttpClient) {

  init {
    // A set system property wins over the string resource. Every new instance overwrites the
    // shared static value.
    backendBaseUrl = System.getProperty("backend.base.url") ?: application.getString(R.string.backend_base_url)
  }

  fun provideAppLinkingNavigator(application: App): AppLinkingDelegate {
    // Uses the parameter, not the constructor's application. The navigator ignores whatever the
    // intent carries.
    return WelcomeLinkingNavigator(application)
  }

  /**
   * The base URL is the backend setting, as for every other backend. The RxJava adapter lets
   * RefreshTokenApi methods return Rx types instead of plain Call objects.
   */
  fun provideRefreshTokenApi(client: OkHttpClient, gson: Gson): RefreshTokenApi {
    return Retrofit.Builder()
        .baseUrl(ApiBaseUrlProvider(backendBaseUrl, "demo").toUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(RefreshTokenApi::class.java)
  }

  fun provideUserAgentHeader(context: Context): UserAgentHeader {
    // If the package lookup fails, the stack trace is printed and the header is built with null
    // package info, so providing the header does not throw.
    return try {
      val app = context.packageManager.getPackageInfo(context.packageName, 0)
      UserAgentHeader(app)
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
      UserAgentHeader(null)
    }

  }

  fun provideDmpTracker(context: Context, config: DmpTrackerBuilder): Tracker {
    // Whether repeated calls share one tracker is decided by DmpTracker.getInstance, not here.
    return DmpTracker.getInstance(context, config)
  }

  fun provideApplication(): App {
    return application
  }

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
    // The authenticator comes from Authenticator.getInstance, built from the context and the
    // MSISDN parser.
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
    // Only fields marked @Expose are written or read. Unannotated fields are skipped by every user
    // of this Gson, including the Retrofit converter.
    return GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
  }

  /**
   * Stateless singleton. The activity's Application must be an App, or the cast throws
   * ClassCastException.
   */
  private object DefaultNavigationDelegateProvider : NavigationDrawerFactory {
    override fun create(appCompatActivity: AppCompatActivity): NavigationDrawerHelper {
      return WebViewComponent.builder()
          .applicationComponent((appCompatActivity.application as App).getAppComponent())
          .activityHolder(ActivityHolder(appCompatActivity))
          .build()
          .getComponent()
    }
  }

  /**
   * Every deep link opens WelcomeScreen, whatever the intent holds.
   */
  private class WelcomeLinkingNavigator(private val application: App) : AppLinkingDelegate {

    override fun handleDeepLink(launchIntent: Intent) {
      WelcomeScreen.start(application)
    }
  }

  companion object {
    /**
     * The base URL of every backend, ending in '/': the system property backend.base.url when set,
     * else the string resource backend_base_url. Read when the module is made; the feature modules
     * hand it to their configs.
     */
    @JvmStatic
    lateinit var backendBaseUrl: String
      /**
       * Only the init block can assign this. Reading it before any AppModule2 is constructed
       * throws UninitializedPropertyAccessException.
       */
      private set
  }
}
