/*
 * Carries the values the app passes to every screen, built once through its Builder and immutable
 * afterwards. Any value not given to the builder stays null.
 */
package no.dravanor.loyaltyapp.components.navigation;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.api.WebpageEvents;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;

/**
 * What the app hands every screen in common: the drawer, the web page events, the app links and
 * the locale the screens are forced to (null leaves it as it is).
 */
public final class AppComponent
{
	/**
	 * A null locale leaves the screens' locale unchanged.
	 */
	private final Locale locale;
	private final NavigationDrawerFactory navigationDrawerFactory;
	private final WebpageEvents webpageEvents;
	private final AppLinkHandler<Runnable> appLinkHandler;

	/**
	 * Values are copied at build time, so changing the builder afterwards does not affect
	 * components already built.
	 */
	private AppComponent(Builder builder)
	{
		this.locale = builder.locale;
		this.navigationDrawerFactory = builder.navigationDrawerFactory;
		this.webpageEvents = builder.webpageEvents;
		this.appLinkHandler = builder.appLinkHandler;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	/**
	 * Returns what the builder received through navigationDrawerFactory().
	 */
	public NavigationDrawerFactory getDrawerHelperFactory()
	{
		return navigationDrawerFactory;
	}

	public WebpageEvents getWebpageEvents()
	{
		return webpageEvents;
	}

	public Locale getLocale()
	{
		return locale;
	}

	public static final class Builder
	{
		private Locale locale;
		private NavigationDrawerFactory navigationDrawerFactory;
		private WebpageEvents webpageEvents;
		private AppLinkHandler<Runnable> appLinkHandler;

		private Builder()
		{
		}

		/**
		 * Each setter returns the same builder, so calls can be chained and a later call for the
		 * same value overwrites an earlier one.
		 */
		public Builder locale(Locale locale)
		{
			this.locale = locale;
			return this;
		}

		public Builder navigationDrawerFactory(NavigationDrawerFactory navigationDrawerFactory)
		{
			this.navigationDrawerFactory = navigationDrawerFactory;
			return this;
		}

		public Builder webpageEvents(WebpageEvents webpageEvents)
		{
			this.webpageEvents = webpageEvents;
			return this;
		}

		public Builder appLinkHandler(AppLinkHandler<Runnable> appLinkHandler)
		{
			this.appLinkHandler = appLinkHandler;
			return this;
		}

		public AppComponent build()
		{
			return new AppComponent(this);
		}
	}
}
