/*
 * Abstract, read-only configuration for the identity component: API endpoints and credentials,
 * delegates, navigator factories and feature flags. builder() returns the concrete builder already
 * filled with defaults. Callers override what they need and finish with buildValidated(), which
 * builds the config and then checks the legal age. A few getters have fixed defaults here that
 * only a subclass can change.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.delegates.MsisdnVerificationDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberIdParser;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberIdParserImpl;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParserImpl;
import no.dravanor.loyaltyapp.components.identity.states.GuestStateAuthenticationNavigatorFactoryImpl;
import no.dravanor.loyaltyapp.components.identity.states.UnverifiedMsisdnStateNavigatorFactoryImpl;

public abstract class IdentityConfig {
	/**
	 * Each call creates a new builder with new DefaultNavigationDrawerFactory, MemberIdParserImpl
	 * and state navigator factory instances.
	 */
	public static IdentityConfigBuilder builder() {
		NavigationDrawerFactory mainActivityDelegateFactory = new DefaultNavigationDrawerFactory();
		// Defaults: debug error messages off, skipping authentication on, login footer on, drawing
		// under the status bar off, and the end membership option on with its opt-out message off.
		// Also: legal age 15, no disabled fields, consents checked every 1 day, non-required
		// fields every 1 day, and the reminder dialog interval 182 days with the dialog itself
		// off. Forced update is off, the header text empty, the rewards link hidden, LoginActivity
		// the rewards status screen, the custom date picker on, MSISDN login, and passwordless
		// registration off. Endpoints, tokens, HTTP client, locale, country code and the auth and
		// logout delegates get no value here.
		return new IdentityConfigImpl.IdentityConfigImplBuilder()
				.setMainNavigationActivityDelegateFactory(mainActivityDelegateFactory)
				.setAnalytics(IdentityModule.provideAnalytics())
				.setMsisdnParser(MsisdnParserImpl.getDefault())
				.setMemberIdParser(new MemberIdParserImpl())
				.setDebugErrorMessagesEnabled(false)
				.setSkippingAuthenticationEnabled(true)
				.setLoginScreenFooterEnabled(true)
				.setDrawingUnderStatusBarEnabled(false)
				.setEndMembershipOptionEnabled(true)
				.setEndMembershipOptOutMessageEnabled(false)
				.setUiDateFormat("dd/MM/yyyy")
				.setLegalAge(15)
				.setDisabledFields(Collections.emptyList())
				.setConsentsCheckDaysInterval(1)
				.setProfileUpdateNonRequiredFieldsDaysInterval(1)
				.setProfileUpdateReminderDialogDaysInterval(182)
				.setProfileUpdateReminderDialog(false)
				.setForcedProfileUpdate(false)
				.setProfileHeaderLabelText("")
				.setShowRewardsLinkInProfile(false)
				.setRewardsStatusActivityClass(LoginActivity.class)
				.setUnverifiedMsisdnStateNavigatorFactory(new UnverifiedMsisdnStateNavigatorFactoryImpl())
				.setGuestStateAuthenticationNavigatorFactory(new GuestStateAuthenticationNavigatorFactoryImpl())
				.setRegistrationNavigatorFactory(RegistrationNavigatorFactory.DEFAULT)
				.setOverrideSystemDatePicker(true)
				.setLoginMode(LoginMode.Msisdn)
				.setPasswordlessRegistration(false);
	}

	/**
	 * builder() fills this from IdentityModule.provideAnalytics().
	 */
	public abstract Analytics getAnalytics();

	/**
	 * Returns the IdentityTracker given to setPostAuthenticationOperation; builder() sets none.
	 */
	public abstract IdentityTracker getPostAuthenticationOperation();

	public abstract PostLogoutOperation getPostLogoutOperation();

	/**
	 * No default in builder(), so the caller has to supply this endpoint value.
	 */
	public abstract String getApiLoyaltyClub();

	public abstract String getApiClientAuthorization();

	public abstract String getApiBaseUrl();

	/**
	 * Days between consent checks; builder() sets 1.
	 */
	public abstract Integer getConsentsCheckDaysInterval();

	public abstract Integer getProfileUpdateNonRequiredFieldsDaysInterval();

	/**
	 * builder() sets 182 days.
	 */
	public abstract Integer getProfileUpdateReminderDialogDaysInterval();

	public abstract Boolean getShowRewardsLinkInProfile();

	/**
	 * Defaults to MsisdnParserImpl.getDefault().
	 */
	public abstract MsisdnParser getMsisdnParser();

	/**
	 * Defaults to a DefaultNavigationDrawerFactory created in builder().
	 */
	public abstract NavigationDrawerFactory getMainNavigationActivityDelegateFactory();

	public abstract MsisdnVerificationDelegate getMsisdnVerificationDelegate();

	public abstract RefreshTokenDelegate getRefreshTokenDelegate();

	/**
	 * Defaults to a new MemberIdParserImpl.
	 */
	public abstract MemberIdParser getMemberIdParser();

	/**
	 * Returns the AuthStorage passed to setPostAuthenticationIntentInterceptor; builder() sets
	 * none.
	 */
	public abstract AuthStorage getPostAuthenticationIntentInterceptor();

	/**
	 * Defaults to a new GuestStateAuthenticationNavigatorFactoryImpl.
	 */
	public abstract AuthenticationNavigatorFactory getGuestStateAuthenticationNavigatorFactory();

	/**
	 * Defaults to a new UnverifiedMsisdnStateNavigatorFactoryImpl.
	 */
	public abstract AuthenticationNavigatorFactory getUnverifiedMsisdnStateNavigatorFactory();

	/**
	 * @return true if all error messages should contain additional debug information
	 */
	public abstract Boolean getDebugErrorMessagesEnabled();

	public abstract Boolean getSkippingAuthenticationEnabled();

	public abstract Boolean getLoginScreenFooterEnabled();

	public abstract String getDefaultCountryCode();

	public abstract Boolean getDrawingUnderStatusBarEnabled();

	public abstract Boolean getEndMembershipOptionEnabled();

	public abstract Boolean getEndMembershipOptOutMessageEnabled();

	/**
	 * Defaults to dd/MM/yyyy: two-digit day and month and a four-digit year, separated by slashes.
	 */
	public abstract String getUiDateFormat();

	/**
	 * Defaults to 15; buildValidated rejects negative values, while 0 passes.
	 */
	public abstract Integer getLegalAge();

	/**
	 * Defaults to an empty list rather than null.
	 */
	public abstract List<String> getDisabledFields();

	public abstract String getTranslatorApiBaseUrl();

	public abstract String getTranslatorApiPublicToken();

	public abstract okhttp3.OkHttpClient getOkHttpClient();

	public abstract String getUserAgentHeaderValue();

	/**
	 * Defaults to RegistrationNavigatorFactory.DEFAULT.
	 */
	public abstract RegistrationNavigatorFactory getRegistrationNavigatorFactory();

	/**
	 * Raw Class; builder() points it at LoginActivity.
	 */
	public abstract Class getRewardsStatusActivityClass();

	public abstract String getProfileHeaderLabelText();

	public abstract Boolean getOverrideSystemDatePicker();

	public abstract Boolean getProfileUpdateReminderDialog();

	public abstract Boolean getForcedProfileUpdate();

	public abstract Locale getAppLocale();

	/**
	 * Defaults to LoginMode.Msisdn.
	 */
	public abstract LoginMode getLoginMode();

	/**
	 * Primitive boolean, unlike the boxed flags above, so it cannot be null; defaults to false.
	 */
	public abstract boolean getPasswordlessRegistration();

	/**
	 * The profile fields the forms show; null shows every field of the member schema.
	 */
	public List<String> getProfileFields() {
		// Unlike the abstract getters, this method and the two below have fixed defaults that the
		// builder cannot set; a subclass changes them only by overriding.
		return null;
	}

	/**
	 * With e-mail login, registration asks for the e-mail address as a required field.
	 */
	public boolean isEmailOptional() {
		return false;
	}

	/**
	 * A login screen closes once the member has logged in, back to the screen that asked for it.
	 */
	public IdentityActivityFlow.Factory getActivityFlow() {
		// Maps each activity to a flow bound to that activity's own finish method, so invoking the
		// flow calls its finish().
		return activity -> activity::finish;
	}

	/**
	 * Setters return the builder for chaining. build() is package-private, so code outside this
	 * package gets a config only through buildValidated().
	 */
	public static abstract class IdentityConfigBuilder {
		public abstract IdentityConfigBuilder setAnalytics(Analytics analytics);

		public abstract IdentityConfigBuilder setPostAuthenticationOperation(IdentityTracker identityTracker);

        public abstract IdentityConfigBuilder setPostLogoutOperation(PostLogoutOperation postLogoutOperation);

		public abstract IdentityConfigBuilder setApiLoyaltyClub(String api);

		public abstract IdentityConfigBuilder setApiClientAuthorization(String api);

		public abstract IdentityConfigBuilder setApiBaseUrl(String api);

		/**
		 * @param days periodically verified profile information minimum update time interval in days
		 */
		public abstract IdentityConfigBuilder setConsentsCheckDaysInterval(Integer days);

		/**
		 * @param days not required profile fields minimum update time interval in day
		 */
		public abstract IdentityConfigBuilder setProfileUpdateNonRequiredFieldsDaysInterval(Integer days);

		/**
		 * @param days profile update reminder dialog show time interval in days
		 */
		public abstract IdentityConfigBuilder setProfileUpdateReminderDialogDaysInterval(Integer days);

		public abstract IdentityConfigBuilder setShowRewardsLinkInProfile(Boolean showRewardsLinkInProfile);

		public abstract IdentityConfigBuilder setMsisdnParser(MsisdnParser parser);

		public abstract IdentityConfigBuilder setMainNavigationActivityDelegateFactory(NavigationDrawerFactory delegate);

		public abstract IdentityConfigBuilder setMsisdnVerificationDelegate(MsisdnVerificationDelegate delegate);

		public abstract IdentityConfigBuilder setRefreshTokenDelegate(RefreshTokenDelegate delegate);

		public abstract IdentityConfigBuilder setMemberIdParser(MemberIdParser parser);

		public abstract IdentityConfigBuilder setPostAuthenticationIntentInterceptor(AuthStorage storage);

		public abstract IdentityConfigBuilder setRegistrationNavigatorFactory(RegistrationNavigatorFactory factory);

		public abstract IdentityConfigBuilder setGuestStateAuthenticationNavigatorFactory(AuthenticationNavigatorFactory factory);

		public abstract IdentityConfigBuilder setUnverifiedMsisdnStateNavigatorFactory(AuthenticationNavigatorFactory factory);

		public abstract IdentityConfigBuilder setDebugErrorMessagesEnabled(Boolean debugErrorMessagesEnabled);

		public abstract IdentityConfigBuilder setSkippingAuthenticationEnabled(Boolean skipAuthenticationEnabled);

		public abstract IdentityConfigBuilder setLoginScreenFooterEnabled(Boolean enabled);

		public abstract IdentityConfigBuilder setDefaultCountryCode(String defaultCountryCode);

		public abstract IdentityConfigBuilder setDrawingUnderStatusBarEnabled(Boolean drawingUnderStatusBarEnabled);

		public abstract IdentityConfigBuilder setEndMembershipOptionEnabled(Boolean enabled);

		public abstract IdentityConfigBuilder setEndMembershipOptOutMessageEnabled(Boolean enabled);

		public abstract IdentityConfigBuilder setUiDateFormat(String dateFormat);

		public abstract IdentityConfigBuilder setLegalAge(Integer age);

		public abstract IdentityConfigBuilder setDisabledFields(List<String> disabledFields);

		public abstract IdentityConfigBuilder setTranslatorApiBaseUrl(String api);

		public abstract IdentityConfigBuilder setTranslatorApiPublicToken(String token);

		public abstract IdentityConfigBuilder setOkHttpClient(okhttp3.OkHttpClient okHttpClient);

		public abstract IdentityConfigBuilder setUserAgentHeaderValue(String userAgentHeaderValue);

		public abstract IdentityConfigBuilder setRewardsStatusActivityClass(Class rewardsStatusActivityClass);

		public abstract IdentityConfigBuilder setProfileHeaderLabelText(String profileHeaderLabelText);

		public abstract IdentityConfigBuilder setOverrideSystemDatePicker(Boolean overrideSystemDatePicker);

		public abstract IdentityConfigBuilder setProfileUpdateReminderDialog(Boolean profileUpdateReminderDialog);

		public abstract IdentityConfigBuilder setForcedProfileUpdate(Boolean forcedProfileUpdate);

		public abstract IdentityConfigBuilder setAppLocale(Locale appLocale);

		public abstract IdentityConfigBuilder setLoginMode(LoginMode loginMode);

		public abstract IdentityConfigBuilder setPasswordlessRegistration(boolean passwordlessRegistration);

		/**
		 * Gathers configuration.
		 *
		 * @return object with built configuration
		 */
		abstract IdentityConfig build();

		/**
		 * Builds first and validates afterwards, so build() itself accepts any legal age.
		 */
		public IdentityConfig buildValidated() {
			IdentityConfig config = build();

			// Unboxes the Integer, so a null legal age throws NullPointerException here; 0 and
			// above pass, while -1 throws IllegalStateException.
			if (config.getLegalAge() < 0) {
				throw new IllegalStateException("Legal age might not be a negative number!");
			}

			return config;
		}
	}
}
