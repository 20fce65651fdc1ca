/*
 * Holds the identity component's configuration as an immutable value object, built through the
 * nested builder. Each builder setter rejects null straight away with a NullPointerException and
 * returns the builder, so calls can be chained in any order. build() then checks all 41 properties
 * together and throws an IllegalStateException that names every one still unset. Only after that
 * check does it call the private constructor. As a result, every field of a built instance is
 * non-null, and equals, hashCode and toString read fields without null checks. equals and hashCode
 * cover the same 41 properties in the same order, so equal configs hash alike.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.List;
import java.util.Locale;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.delegates.MsisdnVerificationDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberIdParser;

/**
 * The class is final and its constructor private, so instances come only from
 * IdentityConfigImplBuilder.build(). That method refuses to construct while any property is unset,
 * so every field is non-null for the lifetime of an instance. The getters, equals, hashCode and
 * toString all depend on that without checking.
 */
final class IdentityConfigImpl extends IdentityConfig {
    /**
     * Fields are final and assigned once in the constructor, so an instance never changes after
     * build. The objects they point to, such as delegates, factories, the HTTP client and the
     * list, are held by reference and shared with whoever passed them to the builder.
     */
    private final Analytics analytics;
    private final NavigationDrawerFactory mainNavigationActivityDelegateFactory;
    private final RegistrationNavigatorFactory registrationNavigatorFactory;
    private final RefreshTokenDelegate refreshTokenDelegate;
    private final MsisdnVerificationDelegate msisdnVerificationDelegate;
    /**
     * This and the other String properties are checked only for null. An empty string passes both
     * the setter and build(), and nothing here inspects the text.
     */
    private final String userAgentHeaderValue;
    private final okhttp3.OkHttpClient okHttpClient;
    private final IdentityTracker postAuthenticationOperation;
    private final PostLogoutOperation postLogoutOperation;
    private final String uiDateFormat;
    /**
     * This and the other Integer properties (the three day intervals) accept any int value,
     * including zero and negatives. Neither the setter nor build() checks a range.
     */
    private final Integer legalAge;
    private final String apiLoyaltyClub;
    private final String apiClientAuthorization;
    private final String apiBaseUrl;
    private final String translatorApiBaseUrl;
    private final String translatorApiPublicToken;
    /**
     * Flags are boxed Booleans, matching the builder, whose null marks a property as unset. Since
     * build() rejects null, these getters always return a non-null Boolean, and unboxing by a
     * caller cannot throw.
     */
    private final Boolean drawingUnderStatusBarEnabled;
    private final Boolean showRewardsLinkInProfile;
    /**
     * This is a raw Class, and any class is accepted. In equals it is compared with Class.equals,
     * so two configs match here only when they reference the same runtime class object.
     */
    private final Class rewardsStatusActivityClass;
    private final Boolean overrideSystemDatePicker;
    private final MsisdnParser msisdnParser;
    private final MemberIdParser memberIdParser;
    private final AuthStorage postAuthenticationIntentInterceptor;
    /**
     * This property has the same type as the next field. Their setters, getters and equals terms
     * are paired by name, so passing the two factories to the wrong setters still compiles but
     * yields a config that is unequal to the intended one.
     */
    private final AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory;
    private final AuthenticationNavigatorFactory unverifiedMsisdnStateNavigatorFactory;
    private final Boolean debugErrorMessagesEnabled;
    private final Boolean skippingAuthenticationEnabled;
    private final Boolean endMembershipOptionEnabled;
    private final Boolean endMembershipOptOutMessageEnabled;
    private final Boolean loginScreenFooterEnabled;
    private final Locale appLocale;
    private final Integer consentsCheckDaysInterval;
    private final LoginMode loginMode;
    /**
     * This property is a primitive boolean here but a Boolean in the builder. The builder's null
     * check runs before the value is unboxed for the constructor, so no null reaches this field.
     * equals compares it with ==, and hashCode uses fixed constants for it instead of calling a
     * hash method.
     */
    private final boolean passwordlessRegistration;
    private final String defaultCountryCode;
    /**
     * The list is compared through List.equals and hashed through List.hashCode, which both go
     * element by element in order. So two configs holding the same names in a different order are
     * unequal. An empty list is allowed.
     */
    private final List<String> disabledFields;
    private final String profileHeaderLabelText;
    private final Boolean profileUpdateReminderDialog;
    private final Integer profileUpdateReminderDialogDaysInterval;
    private final Integer profileUpdateNonRequiredFieldsDaysInterval;
    private final Boolean forcedProfileUpdate;

    /**
     * Parameters follow the field declaration order exactly, and build() passes its fields in that
     * same order. Many neighbouring parameters share a type (String, Boolean, Integer,
     * AuthenticationNavigatorFactory). Reordering one list without the other would still compile
     * but silently swap values.
     */
    private IdentityConfigImpl(
            Analytics analytics,
            NavigationDrawerFactory mainNavigationActivityDelegateFactory,
            RegistrationNavigatorFactory registrationNavigatorFactory,
            RefreshTokenDelegate refreshTokenDelegate,
            MsisdnVerificationDelegate msisdnVerificationDelegate,
            String userAgentHeaderValue,
            okhttp3.OkHttpClient okHttpClient,
            IdentityTracker postAuthenticationOperation,
            PostLogoutOperation postLogoutOperation,
            String uiDateFormat,
            Integer legalAge,
            String apiLoyaltyClub,
            String apiClientAuthorization,
            String apiBaseUrl,
            String translatorApiBaseUrl,
            String translatorApiPublicToken,
            Boolean drawingUnderStatusBarEnabled,
            Boolean showRewardsLinkInProfile,
            Class rewardsStatusActivityClass,
            Boolean overrideSystemDatePicker,
            MsisdnParser msisdnParser,
            MemberIdParser memberIdParser,
            AuthStorage postAuthenticationIntentInterceptor,
            AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory,
            AuthenticationNavigatorFactory unverifiedMsisdnStateNavigatorFactory,
            Boolean debugErrorMessagesEnabled,
            Boolean skippingAuthenticationEnabled,
            Boolean endMembershipOptionEnabled,
            Boolean endMembershipOptOutMessageEnabled,
            Boolean loginScreenFooterEnabled,
            Locale appLocale,
            Integer consentsCheckDaysInterval,
            LoginMode loginMode,
            boolean passwordlessRegistration,
            String defaultCountryCode,
            List<String> disabledFields,
            String profileHeaderLabelText,
            Boolean profileUpdateReminderDialog,
            Integer profileUpdateReminderDialogDaysInterval,
            Integer profileUpdateNonRequiredFieldsDaysInterval,
            Boolean forcedProfileUpdate
    ) {
        // Assignments are plain, with no null checks. Validity rests entirely on build() having
        // rejected unset properties before this constructor runs.
        this.analytics = analytics;
        this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
        this.registrationNavigatorFactory = registrationNavigatorFactory;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.msisdnVerificationDelegate = msisdnVerificationDelegate;
        this.userAgentHeaderValue = userAgentHeaderValue;
        this.okHttpClient = okHttpClient;
        this.postAuthenticationOperation = postAuthenticationOperation;
        this.postLogoutOperation = postLogoutOperation;
        this.uiDateFormat = uiDateFormat;
        this.legalAge = legalAge;
        this.apiLoyaltyClub = apiLoyaltyClub;
        this.apiClientAuthorization = apiClientAuthorization;
        this.apiBaseUrl = apiBaseUrl;
        this.translatorApiBaseUrl = translatorApiBaseUrl;
        this.translatorApiPublicToken = translatorApiPublicToken;
        this.drawingUnderStatusBarEnabled = drawingUnderStatusBarEnabled;
        this.showRewardsLinkInProfile = showRewardsLinkInProfile;
        this.rewardsStatusActivityClass = rewardsStatusActivityClass;
        this.overrideSystemDatePicker = overrideSystemDatePicker;
        this.msisdnParser = msisdnParser;
        this.memberIdParser = memberIdParser;
        this.postAuthenticationIntentInterceptor = postAuthenticationIntentInterceptor;
        this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
        this.unverifiedMsisdnStateNavigatorFactory = unverifiedMsisdnStateNavigatorFactory;
        this.debugErrorMessagesEnabled = debugErrorMessagesEnabled;
        this.skippingAuthenticationEnabled = skippingAuthenticationEnabled;
        this.endMembershipOptionEnabled = endMembershipOptionEnabled;
        this.endMembershipOptOutMessageEnabled = endMembershipOptOutMessageEnabled;
        this.loginScreenFooterEnabled = loginScreenFooterEnabled;
        this.appLocale = appLocale;
        this.consentsCheckDaysInterval = consentsCheckDaysInterval;
        this.loginMode = loginMode;
        this.passwordlessRegistration = passwordlessRegistration;
        this.defaultCountryCode = defaultCountryCode;
        this.disabledFields = disabledFields;
        this.profileHeaderLabelText = profileHeaderLabelText;
        this.profileUpdateReminderDialog = profileUpdateReminderDialog;
        this.profileUpdateReminderDialogDaysInterval = profileUpdateReminderDialogDaysInterval;
        this.profileUpdateNonRequiredFieldsDaysInterval = profileUpdateNonRequiredFieldsDaysInterval;
        this.forcedProfileUpdate = forcedProfileUpdate;
    }

    /**
     * Returns the flag exactly as given to the builder. Like every getter here, it overrides an
     * IdentityConfig accessor, and equals reads the other config through these accessors.
     */
    @Override
    public Boolean getSkippingAuthenticationEnabled() {
        return skippingAuthenticationEnabled;
    }

    /**
     * Non-null Boolean, taken unchanged from setEndMembershipOptionEnabled.
     */
    @Override
    public Boolean getEndMembershipOptionEnabled() {
        return endMembershipOptionEnabled;
    }

    /**
     * Non-null Boolean, taken unchanged from setEndMembershipOptOutMessageEnabled. It is stored
     * independently of the end-membership option flag, and no code here ties the two together.
     */
    @Override
    public Boolean getEndMembershipOptOutMessageEnabled() {
        return endMembershipOptOutMessageEnabled;
    }

    /**
     * Returns the footer flag exactly as set. It is never null after build.
     */
    @Override
    public Boolean getLoginScreenFooterEnabled() {
        return loginScreenFooterEnabled;
    }

    /**
     * Returns the Locale given to setAppLocale. equals compares it with Locale.equals, so a locale
     * built separately with the same fields still matches.
     */
    @Override
    public Locale getAppLocale() {
        return appLocale;
    }

    /**
     * Returns the day count as given. It is an Integer, compared in equals by value rather than by
     * reference.
     */
    @Override
    public Integer getConsentsCheckDaysInterval() {
        return consentsCheckDaysInterval;
    }

    /**
     * Returns the LoginMode set on the builder. It is compared in equals with LoginMode's own
     * equals method.
     */
    @Override
    public LoginMode getLoginMode() {
        return loginMode;
    }

    /**
     * This is the only getter returning a primitive. Its value comes from the builder's Boolean,
     * which was unboxed in build() after the null check.
     */
    @Override
    public boolean getPasswordlessRegistration() {
        return passwordlessRegistration;
    }

    /**
     * Returns the country code string unchanged. Only null is rejected, so its format is whatever
     * the caller supplied.
     */
    @Override
    public String getDefaultCountryCode() {
        return defaultCountryCode;
    }

    /**
     * Returns the same List reference passed to setDisabledFields, not a copy made here.
     */
    @Override
    public List<String> getDisabledFields() {
        return disabledFields;
    }

    /**
     * Returns the label text as given. An empty string is a valid value here.
     */
    @Override
    public String getProfileHeaderLabelText() {
        return profileHeaderLabelText;
    }

    /**
     * Non-null Boolean. It is stored separately from the reminder interval below, and nothing here
     * links the two values.
     */
    @Override
    public Boolean getProfileUpdateReminderDialog() {
        return profileUpdateReminderDialog;
    }

    /**
     * Returns the reminder interval Integer as given, with no range applied.
     */
    @Override
    public Integer getProfileUpdateReminderDialogDaysInterval() {
        return profileUpdateReminderDialogDaysInterval;
    }

    /**
     * Returns the interval Integer as given, with no range applied. It is kept apart from the
     * reminder interval above.
     */
    @Override
    public Integer getProfileUpdateNonRequiredFieldsDaysInterval() {
        return profileUpdateNonRequiredFieldsDaysInterval;
    }

    /**
     * Returns the forced-update flag. It is the last term in equals, the last term in hashCode and
     * the last entry in toString.
     */
    @Override
    public Boolean getForcedProfileUpdate() {
        return forcedProfileUpdate;
    }

    /**
     * Returns the Analytics object passed to the builder. It is the first property compared in
     * equals and the first folded into hashCode.
     */
    @Override
    public Analytics getAnalytics() {
        return analytics;
    }

    /**
     * Returns the NavigationDrawerFactory stored under this accessor name. The getter and the
     * setter use the same name for it.
     */
    @Override
    public NavigationDrawerFactory getMainNavigationActivityDelegateFactory() {
        return mainNavigationActivityDelegateFactory;
    }

    /**
     * Returns the factory given to setRegistrationNavigatorFactory.
     */
    @Override
    public RegistrationNavigatorFactory getRegistrationNavigatorFactory() {
        return registrationNavigatorFactory;
    }

    /**
     * Returns the delegate given to setRefreshTokenDelegate, held by reference.
     */
    @Override
    public RefreshTokenDelegate getRefreshTokenDelegate() {
        return refreshTokenDelegate;
    }

    /**
     * Returns the delegate given to setMsisdnVerificationDelegate, held by reference.
     */
    @Override
    public MsisdnVerificationDelegate getMsisdnVerificationDelegate() {
        return msisdnVerificationDelegate;
    }

    /**
     * Two configs are equal when all 41 properties match. The other side is read through
     * IdentityConfig getters, so any IdentityConfig can compare equal, not just this class. The
     * terms are joined with &&, so the first mismatch stops the comparison. Comparison runs in
     * field declaration order, the same order hashCode uses.
     */
    @Override
    public boolean equals(Object o) {
        // The identity shortcut skips all 41 comparisons when an instance is compared with itself.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so a null argument falls straight through to false without
        // any field being touched.
        if (o instanceof IdentityConfig) {
            IdentityConfig that = (IdentityConfig) o;
            // equals is called on this side's fields, which are non-null by construction. If the
            // other config's getter returned null, the Object.equals contract makes the result
            // false rather than throwing. Boxed Booleans and Integers are compared by value here,
            // so two separate Boolean objects both holding true still match. Only
            // passwordlessRegistration uses ==, because it is primitive.
            return (this.analytics.equals(that.getAnalytics()))
                    && (this.mainNavigationActivityDelegateFactory.equals(that.getMainNavigationActivityDelegateFactory()))
                    && (this.registrationNavigatorFactory.equals(that.getRegistrationNavigatorFactory()))
                    && (this.refreshTokenDelegate.equals(that.getRefreshTokenDelegate()))
                    && (this.msisdnVerificationDelegate.equals(that.getMsisdnVerificationDelegate()))
                    && (this.userAgentHeaderValue.equals(that.getUserAgentHeaderValue()))
                    && (this.okHttpClient.equals(that.getOkHttpClient()))
                    && (this.postAuthenticationOperation.equals(that.getPostAuthenticationOperation()))
                    && (this.postLogoutOperation.equals(that.getPostLogoutOperation()))
                    && (this.uiDateFormat.equals(that.getUiDateFormat()))
                    && (this.legalAge.equals(that.getLegalAge()))
                    && (this.apiLoyaltyClub.equals(that.getApiLoyaltyClub()))
                    && (this.apiClientAuthorization.equals(that.getApiClientAuthorization()))
                    && (this.apiBaseUrl.equals(that.getApiBaseUrl()))
                    && (this.translatorApiBaseUrl.equals(that.getTranslatorApiBaseUrl()))
                    && (this.translatorApiPublicToken.equals(that.getTranslatorApiPublicToken()))
                    && (this.drawingUnderStatusBarEnabled.equals(that.getDrawingUnderStatusBarEnabled()))
                    && (this.showRewardsLinkInProfile.equals(that.getShowRewardsLinkInProfile()))
                    && (this.rewardsStatusActivityClass.equals(that.getRewardsStatusActivityClass()))
                    && (this.overrideSystemDatePicker.equals(that.getOverrideSystemDatePicker()))
                    && (this.msisdnParser.equals(that.getMsisdnParser()))
                    && (this.memberIdParser.equals(that.getMemberIdParser()))
                    && (this.postAuthenticationIntentInterceptor.equals(that.getPostAuthenticationIntentInterceptor()))
                    && (this.guestStateAuthenticationNavigatorFactory.equals(that.getGuestStateAuthenticationNavigatorFactory()))
                    && (this.unverifiedMsisdnStateNavigatorFactory.equals(that.getUnverifiedMsisdnStateNavigatorFactory()))
                    && (this.debugErrorMessagesEnabled.equals(that.getDebugErrorMessagesEnabled()))
                    && (this.skippingAuthenticationEnabled.equals(that.getSkippingAuthenticationEnabled()))
                    && (this.endMembershipOptionEnabled.equals(that.getEndMembershipOptionEnabled()))
                    && (this.endMembershipOptOutMessageEnabled.equals(that.getEndMembershipOptOutMessageEnabled()))
                    && (this.loginScreenFooterEnabled.equals(that.getLoginScreenFooterEnabled()))
                    && (this.appLocale.equals(that.getAppLocale()))
                    && (this.consentsCheckDaysInterval.equals(that.getConsentsCheckDaysInterval()))
                    && (this.loginMode.equals(that.getLoginMode()))
                    && (this.passwordlessRegistration == that.getPasswordlessRegistration())
                    && (this.defaultCountryCode.equals(that.getDefaultCountryCode()))
                    && (this.disabledFields.equals(that.getDisabledFields()))
                    && (this.profileHeaderLabelText.equals(that.getProfileHeaderLabelText()))
                    && (this.profileUpdateReminderDialog.equals(that.getProfileUpdateReminderDialog()))
                    && (this.profileUpdateReminderDialogDaysInterval.equals(that.getProfileUpdateReminderDialogDaysInterval()))
                    && (this.profileUpdateNonRequiredFieldsDaysInterval.equals(that.getProfileUpdateNonRequiredFieldsDaysInterval()))
                    && (this.forcedProfileUpdate.equals(that.getForcedProfileUpdate()));
        }
        // This is reached only when the argument is null or not an IdentityConfig.
        return false;
    }

    /**
     * Returns the header value string exactly as set.
     */
    @Override
    public String getUserAgentHeaderValue() {
        return userAgentHeaderValue;
    }

    /**
     * Returns the OkHttpClient instance given to the builder. It is the same object, so callers
     * share its state.
     */
    @Override
    public okhttp3.OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Returns the object stored as postAuthenticationOperation, whose declared type is
     * IdentityTracker.
     */
    @Override
    public IdentityTracker getPostAuthenticationOperation() {
        return postAuthenticationOperation;
    }

    /**
     * Folds each property into h by first multiplying by 1000003 and then XOR-ing in the
     * property's hash. Properties are taken in the same order as equals, so configs that compare
     * equal give the same result when their property hashes agree. int multiplication wraps on
     * overflow, and the result is still deterministic.
     */
    @Override
    public int hashCode() {
        // Worked example: h = 1 becomes 1000003 after the first multiply. If analytics hashed to
        // 0, h would stay 1000003. The next multiply gives 1000006000009, which wraps in 32-bit
        // int to -721379959 before the factory's hash is XOR-ed in.
        int h = 1;
        h *= 1000003;
        h ^= analytics.hashCode();
        h *= 1000003;
        h ^= mainNavigationActivityDelegateFactory.hashCode();
        h *= 1000003;
        h ^= registrationNavigatorFactory.hashCode();
        h *= 1000003;
        h ^= refreshTokenDelegate.hashCode();
        h *= 1000003;
        h ^= msisdnVerificationDelegate.hashCode();
        h *= 1000003;
        h ^= userAgentHeaderValue.hashCode();
        h *= 1000003;
        h ^= okHttpClient.hashCode();
        h *= 1000003;
        h ^= postAuthenticationOperation.hashCode();
        h *= 1000003;
        h ^= postLogoutOperation.hashCode();
        h *= 1000003;
        h ^= uiDateFormat.hashCode();
        h *= 1000003;
        h ^= legalAge.hashCode();
        h *= 1000003;
        h ^= apiLoyaltyClub.hashCode();
        h *= 1000003;
        h ^= apiClientAuthorization.hashCode();
        h *= 1000003;
        h ^= apiBaseUrl.hashCode();
        h *= 1000003;
        h ^= translatorApiBaseUrl.hashCode();
        h *= 1000003;
        h ^= translatorApiPublicToken.hashCode();
        h *= 1000003;
        h ^= drawingUnderStatusBarEnabled.hashCode();
        h *= 1000003;
        h ^= showRewardsLinkInProfile.hashCode();
        h *= 1000003;
        h ^= rewardsStatusActivityClass.hashCode();
        h *= 1000003;
        h ^= overrideSystemDatePicker.hashCode();
        h *= 1000003;
        h ^= msisdnParser.hashCode();
        h *= 1000003;
        h ^= memberIdParser.hashCode();
        h *= 1000003;
        h ^= postAuthenticationIntentInterceptor.hashCode();
        h *= 1000003;
        h ^= guestStateAuthenticationNavigatorFactory.hashCode();
        h *= 1000003;
        h ^= unverifiedMsisdnStateNavigatorFactory.hashCode();
        h *= 1000003;
        h ^= debugErrorMessagesEnabled.hashCode();
        h *= 1000003;
        h ^= skippingAuthenticationEnabled.hashCode();
        h *= 1000003;
        h ^= endMembershipOptionEnabled.hashCode();
        h *= 1000003;
        h ^= endMembershipOptOutMessageEnabled.hashCode();
        h *= 1000003;
        h ^= loginScreenFooterEnabled.hashCode();
        h *= 1000003;
        h ^= appLocale.hashCode();
        h *= 1000003;
        h ^= consentsCheckDaysInterval.hashCode();
        h *= 1000003;
        h ^= loginMode.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false. So the
        // primitive field contributes exactly what a boxed Boolean would.
        h ^= (passwordlessRegistration ? 1231 : 1237);
        h *= 1000003;
        h ^= defaultCountryCode.hashCode();
        h *= 1000003;
        h ^= disabledFields.hashCode();
        h *= 1000003;
        h ^= profileHeaderLabelText.hashCode();
        h *= 1000003;
        h ^= profileUpdateReminderDialog.hashCode();
        h *= 1000003;
        h ^= profileUpdateReminderDialogDaysInterval.hashCode();
        h *= 1000003;
        h ^= profileUpdateNonRequiredFieldsDaysInterval.hashCode();
        h *= 1000003;
        // Nothing is multiplied after this final XOR. Flipping forcedProfileUpdate between true
        // and false therefore changes the result by XOR with 1231 ^ 1237 = 26.
        h ^= forcedProfileUpdate.hashCode();
        return h;
    }

    /**
     * Returns the MsisdnParser instance given to the builder.
     */
    @Override
    public MsisdnParser getMsisdnParser() {
        return msisdnParser;
    }

    /**
     * Returns the string given to setApiLoyaltyClub unchanged.
     */
    @Override
    public String getApiLoyaltyClub() {
        return apiLoyaltyClub;
    }

    /**
     * Returns the PostLogoutOperation instance given to the builder.
     */
    @Override
    public PostLogoutOperation getPostLogoutOperation() {
        return postLogoutOperation;
    }

    /**
     * Returns the date format string as given. Nothing here parses or checks it.
     */
    @Override
    public String getUiDateFormat() {
        return uiDateFormat;
    }

    /**
     * Returns legalAge as given. Any Integer value, including zero or negative, passed the
     * builder.
     */
    @Override
    public Integer getLegalAge() {
        return legalAge;
    }

    /**
     * Returns the string given to setApiClientAuthorization unchanged.
     */
    @Override
    public String getApiClientAuthorization() {
        return apiClientAuthorization;
    }

    /**
     * Returns the base URL string unchanged. No URL parsing or trailing-slash handling happens
     * here.
     */
    @Override
    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    /**
     * Returns the translator base URL string unchanged. It is stored separately from apiBaseUrl.
     */
    @Override
    public String getTranslatorApiBaseUrl() {
        return translatorApiBaseUrl;
    }

    /**
     * Returns the string given to setTranslatorApiPublicToken unchanged.
     */
    @Override
    public String getTranslatorApiPublicToken() {
        return translatorApiPublicToken;
    }

    /**
     * Non-null Boolean, as set on the builder.
     */
    @Override
    public Boolean getDrawingUnderStatusBarEnabled() {
        return drawingUnderStatusBarEnabled;
    }

    /**
     * Non-null Boolean. No code here ties it to getRewardsStatusActivityClass.
     */
    @Override
    public Boolean getShowRewardsLinkInProfile() {
        return showRewardsLinkInProfile;
    }

    /**
     * Returns the raw Class given to the builder.
     */
    @Override
    public Class getRewardsStatusActivityClass() {
        return rewardsStatusActivityClass;
    }

    /**
     * Non-null Boolean, as set on the builder.
     */
    @Override
    public Boolean getOverrideSystemDatePicker() {
        return overrideSystemDatePicker;
    }

    @Override
    public String toString() {
        // Lists every property as name=value in field declaration order, wrapped in "Config{...}",
        // with that literal label rather than the class name. Each value comes from string
        // concatenation, so nested objects show through their own toString.
        return "Config{" +
                "analytics=" + analytics +
                ", mainNavigationActivityDelegateFactory=" + mainNavigationActivityDelegateFactory +
                ", registrationNavigatorFactory=" + registrationNavigatorFactory +
                ", refreshTokenDelegate=" + refreshTokenDelegate +
                ", msisdnVerificationDelegate=" + msisdnVerificationDelegate +
                ", userAgentHeaderValue=" + userAgentHeaderValue +
                ", okHttpClient=" + okHttpClient +
                ", postAuthenticationOperation=" + postAuthenticationOperation +
                ", postLogoutOperation=" + postLogoutOperation +
                ", uiDateFormat=" + uiDateFormat +
                ", legalAge=" + legalAge +
                ", apiLoyaltyClub=" + apiLoyaltyClub +
                ", apiClientAuthorization=" + apiClientAuthorization +
                ", apiBaseUrl=" + apiBaseUrl +
                ", translatorApiBaseUrl=" + translatorApiBaseUrl +
                ", translatorApiPublicToken=" + translatorApiPublicToken +
                ", drawingUnderStatusBarEnabled=" + drawingUnderStatusBarEnabled +
                ", showRewardsLinkInProfile=" + showRewardsLinkInProfile +
                ", rewardsStatusActivityClass=" + rewardsStatusActivityClass +
                ", overrideSystemDatePicker=" + overrideSystemDatePicker +
                ", msisdnParser=" + msisdnParser +
                ", memberIdParser=" + memberIdParser +
                ", postAuthenticationIntentInterceptor=" + postAuthenticationIntentInterceptor +
                ", guestStateAuthenticationNavigatorFactory=" + guestStateAuthenticationNavigatorFactory +
                ", unverifiedMsisdnStateNavigatorFactory=" + unverifiedMsisdnStateNavigatorFactory +
                ", debugErrorMessagesEnabled=" + debugErrorMessagesEnabled +
                ", skippingAuthenticationEnabled=" + skippingAuthenticationEnabled +
                ", endMembershipOptionEnabled=" + endMembershipOptionEnabled +
                ", endMembershipOptOutMessageEnabled=" + endMembershipOptOutMessageEnabled +
                ", loginScreenFooterEnabled=" + loginScreenFooterEnabled +
                ", appLocale=" + appLocale +
                ", consentsCheckDaysInterval=" + consentsCheckDaysInterval +
                ", loginMode=" + loginMode +
                ", passwordlessRegistration=" + passwordlessRegistration +
                ", defaultCountryCode=" + defaultCountryCode +
                ", disabledFields=" + disabledFields +
                ", profileHeaderLabelText=" + profileHeaderLabelText +
                ", profileUpdateReminderDialog=" + profileUpdateReminderDialog +
                ", profileUpdateReminderDialogDaysInterval=" + profileUpdateReminderDialogDaysInterval +
                ", profileUpdateNonRequiredFieldsDaysInterval=" + profileUpdateNonRequiredFieldsDaysInterval +
                ", forcedProfileUpdate=" + forcedProfileUpdate +
                "}";
    }

    /**
     * Returns the MemberIdParser instance given to the builder.
     */
    @Override
    public MemberIdParser getMemberIdParser() {
        return memberIdParser;
    }

    /**
     * Returns the AuthStorage object stored under this accessor name.
     */
    @Override
    public AuthStorage getPostAuthenticationIntentInterceptor() {
        return postAuthenticationIntentInterceptor;
    }

    /**
     * Returns the factory set through setGuestStateAuthenticationNavigatorFactory, kept apart from
     * the other navigator factory of the same type.
     */
    @Override
    public AuthenticationNavigatorFactory getGuestStateAuthenticationNavigatorFactory() {
        return guestStateAuthenticationNavigatorFactory;
    }

    /**
     * Returns the factory set through setUnverifiedMsisdnStateNavigatorFactory.
     */
    @Override
    public AuthenticationNavigatorFactory getUnverifiedMsisdnStateNavigatorFactory() {
        return unverifiedMsisdnStateNavigatorFactory;
    }

    /**
     * Non-null Boolean, as set on the builder.
     */
    @Override
    public Boolean getDebugErrorMessagesEnabled() {
        return debugErrorMessagesEnabled;
    }

    /**
     * The builder is mutable. Its fields start as null, meaning not yet set, and each setter fills
     * one of them. Calling a setter again overwrites the earlier value. build() reads these fields
     * without clearing them, so the builder can be reused or built more than once.
     */
    static final class IdentityConfigImplBuilder extends IdentityConfigBuilder {
        private Analytics analytics;
        private NavigationDrawerFactory mainNavigationActivityDelegateFactory;
        private RegistrationNavigatorFactory registrationNavigatorFactory;
        private RefreshTokenDelegate refreshTokenDelegate;
        private MsisdnVerificationDelegate msisdnVerificationDelegate;
        private String userAgentHeaderValue;
        private okhttp3.OkHttpClient okHttpClient;
        private IdentityTracker postAuthenticationOperation;
        private PostLogoutOperation postLogoutOperation;
        private String uiDateFormat;
        private Integer legalAge;
        private String apiLoyaltyClub;
        private String apiClientAuthorization;
        private String apiBaseUrl;
        private String translatorApiBaseUrl;
        private String translatorApiPublicToken;
        private Boolean drawingUnderStatusBarEnabled;
        private Boolean showRewardsLinkInProfile;
        private Class rewardsStatusActivityClass;
        private Boolean overrideSystemDatePicker;
        private MsisdnParser msisdnParser;
        private MemberIdParser memberIdParser;
        private AuthStorage postAuthenticationIntentInterceptor;
        private AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory;
        private AuthenticationNavigatorFactory unverifiedMsisdnStateNavigatorFactory;
        private Boolean debugErrorMessagesEnabled;
        private Boolean skippingAuthenticationEnabled;
        private Boolean endMembershipOptionEnabled;
        private Boolean endMembershipOptOutMessageEnabled;
        private Boolean loginScreenFooterEnabled;
        private Locale appLocale;
        private Integer consentsCheckDaysInterval;
        private LoginMode loginMode;
        /**
         * This is boxed even though the built property is a primitive boolean. Keeping it boxed
         * lets null stand for "never set", which build() checks like every other property.
         */
        private Boolean passwordlessRegistration;
        private String defaultCountryCode;
        private List<String> disabledFields;
        private String profileHeaderLabelText;
        private Boolean profileUpdateReminderDialog;
        private Integer profileUpdateReminderDialogDaysInterval;
        private Integer profileUpdateNonRequiredFieldsDaysInterval;
        private Boolean forcedProfileUpdate;

        /**
         * This is the pattern every object setter follows. Passing null throws a
         * NullPointerException at the offending call, with a message such as "Null okHttpClient".
         * A property that was never set is reported later by build() as an IllegalStateException
         * instead.
         */
        @Override
        public IdentityConfigBuilder setOkHttpClient(okhttp3.OkHttpClient okHttpClient) {
            if (okHttpClient == null) {
                throw new NullPointerException("Null okHttpClient");
            }
            this.okHttpClient = okHttpClient;
            return this;
        }

        /**
         * Rejects a null flag. Both true and false count as set.
         */
        @Override
        public IdentityConfigBuilder setDrawingUnderStatusBarEnabled(Boolean drawingUnderStatusBarEnabled) {
            if (drawingUnderStatusBarEnabled == null) {
                throw new NullPointerException("Null drawingUnderStatusBarEnabled");
            }
            this.drawingUnderStatusBarEnabled = drawingUnderStatusBarEnabled;
            return this;
        }

        /**
         * Rejects null. Any Class object is accepted, with no check on what it represents.
         */
        @Override
        public IdentityConfigBuilder setRewardsStatusActivityClass(Class rewardsStatusActivityClass) {
            if (rewardsStatusActivityClass == null) {
                throw new NullPointerException("Null rewardsStatusActivityClass");
            }
            this.rewardsStatusActivityClass = rewardsStatusActivityClass;
            return this;
        }

        /**
         * Rejects null only. Values such as 0 or -5 are stored unchanged.
         */
        @Override
        public IdentityConfigBuilder setLegalAge(Integer legalAge) {
            if (legalAge == null) {
                throw new NullPointerException("Null legalAge");
            }
            this.legalAge = legalAge;
            return this;
        }

        /**
         * Rejects null only. An empty string counts as set.
         */
        @Override
        public IdentityConfigBuilder setUserAgentHeaderValue(String userAgentHeaderValue) {
            if (userAgentHeaderValue == null) {
                throw new NullPointerException("Null userAgentHeaderValue");
            }
            this.userAgentHeaderValue = userAgentHeaderValue;
            return this;
        }

        /**
         * Rejects a null list, but an empty list is accepted. It is stored by reference, so the
         * built config holds this same list object.
         */
        @Override
        public IdentityConfigBuilder setDisabledFields(List<String> disabledFields) {
            if (disabledFields == null) {
                throw new NullPointerException("Null disabledFields");
            }
            this.disabledFields = disabledFields;
            return this;
        }

        /**
         * Rejects null and stores the Locale as given.
         */
        @Override
        public IdentityConfigBuilder setAppLocale(Locale appLocale) {
            if (appLocale == null) {
                throw new NullPointerException("Null appLocale");
            }
            this.appLocale = appLocale;
            return this;
        }

        /**
         * Rejects null. This is the first property build() checks for.
         */
        @Override
        public IdentityConfigBuilder setAnalytics(Analytics analytics) {
            if (analytics == null) {
                throw new NullPointerException("Null analytics");
            }
            this.analytics = analytics;
            return this;
        }

        /**
         * Rejects null. The NavigationDrawerFactory is stored under
         * mainNavigationActivityDelegateFactory.
         */
        @Override
        public IdentityConfigBuilder setMainNavigationActivityDelegateFactory(NavigationDrawerFactory mainNavigationActivityDelegateFactory) {
            if (mainNavigationActivityDelegateFactory == null) {
                throw new NullPointerException("Null mainNavigationActivityDelegateFactory");
            }
            this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
            return this;
        }

        /**
         * Rejects null. This setter and setUnverifiedMsisdnStateNavigatorFactory take the same
         * type, so it is the method name that decides which property is filled.
         */
        @Override
        public IdentityConfigBuilder setGuestStateAuthenticationNavigatorFactory(AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory) {
            if (guestStateAuthenticationNavigatorFactory == null) {
                throw new NullPointerException("Null guestStateAuthenticationNavigatorFactory");
            }
            this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
            return this;
        }

        /**
         * Rejects null and keeps the delegate reference for the built config.
         */
        @Override
        public IdentityConfigBuilder setMsisdnVerificationDelegate(MsisdnVerificationDelegate msisdnVerificationDelegate) {
            if (msisdnVerificationDelegate == null) {
                throw new NullPointerException("Null msisdnVerificationDelegate");
            }
            this.msisdnVerificationDelegate = msisdnVerificationDelegate;
            return this;
        }

        /**
         * Rejects null and keeps the PostLogoutOperation reference.
         */
        @Override
        public IdentityConfigBuilder setPostLogoutOperation(PostLogoutOperation postLogoutOperation) {
            if (postLogoutOperation == null) {
                throw new NullPointerException("Null postLogoutOperation");
            }
            this.postLogoutOperation = postLogoutOperation;
            return this;
        }

        /**
         * Rejects null and keeps the RefreshTokenDelegate reference.
         */
        @Override
        public IdentityConfigBuilder setRefreshTokenDelegate(RefreshTokenDelegate refreshTokenDelegate) {
            if (refreshTokenDelegate == null) {
                throw new NullPointerException("Null refreshTokenDelegate");
            }
            this.refreshTokenDelegate = refreshTokenDelegate;
            return this;
        }

        /**
         * Rejects null. Any LoginMode value is accepted.
         */
        @Override
        public IdentityConfigBuilder setLoginMode(LoginMode loginMode) {
            if (loginMode == null) {
                throw new NullPointerException("Null loginMode");
            }
            this.loginMode = loginMode;
            return this;
        }

        /**
         * Rejects null and stores the AuthStorage object as postAuthenticationIntentInterceptor.
         */
        @Override
        public IdentityConfigBuilder setPostAuthenticationIntentInterceptor(AuthStorage postAuthenticationIntentInterceptor) {
            if (postAuthenticationIntentInterceptor == null) {
                throw new NullPointerException("Null postAuthenticationIntentInterceptor");
            }
            this.postAuthenticationIntentInterceptor = postAuthenticationIntentInterceptor;
            return this;
        }

        /**
         * Rejects null and stores the IdentityTracker object as postAuthenticationOperation.
         */
        @Override
        public IdentityConfigBuilder setPostAuthenticationOperation(IdentityTracker postAuthenticationOperation) {
            if (postAuthenticationOperation == null) {
                throw new NullPointerException("Null postAuthenticationOperation");
            }
            this.postAuthenticationOperation = postAuthenticationOperation;
            return this;
        }

        /**
         * Same checks as the other setters. It rejects null and returns the builder for chaining.
         */
        public IdentityConfigBuilder setRegistrationNavigatorFactory(RegistrationNavigatorFactory registrationNavigatorFactory) {
            if (registrationNavigatorFactory == null) {
                throw new NullPointerException("Null registrationNavigatorFactory");
            }
            this.registrationNavigatorFactory = registrationNavigatorFactory;
            return this;
        }

        /**
         * Rejects null and keeps the MsisdnParser reference.
         */
        @Override
        public IdentityConfigBuilder setMsisdnParser(MsisdnParser msisdnParser) {
            if (msisdnParser == null) {
                throw new NullPointerException("Null msisdnParser");
            }
            this.msisdnParser = msisdnParser;
            return this;
        }

        /**
         * Rejects null and keeps the MemberIdParser reference.
         */
        @Override
        public IdentityConfigBuilder setMemberIdParser(MemberIdParser memberIdParser) {
            if (memberIdParser == null) {
                throw new NullPointerException("Null memberIdParser");
            }
            this.memberIdParser = memberIdParser;
            return this;
        }

        /**
         * No null check is needed because the parameter is primitive. Autoboxing stores a non-null
         * Boolean, so calling this even with false marks the property as set, and build() requires
         * that call.
         */
        @Override
        public IdentityConfigBuilder setPasswordlessRegistration(boolean passwordlessRegistration) {
            this.passwordlessRegistration = passwordlessRegistration;
            return this;
        }

        /**
         * No access modifier, so this is package-private: only code in this package can finish a
         * build. It verifies every property first, and only then does it construct the immutable
         * config.
         */
        @Override
        IdentityConfig build() {
            // Collects the name of each unset property, each with a leading space, so a single
            // exception can report all of them at once.
            String missing = "";
            if (this.analytics == null) {
                missing += " analytics";
            }
            if (this.mainNavigationActivityDelegateFactory == null) {
                missing += " mainNavigationActivityDelegateFactory";
            }
            if (this.registrationNavigatorFactory == null) {
                missing += " registrationNavigatorFactory";
            }
            if (this.refreshTokenDelegate == null) {
                missing += " refreshTokenDelegate";
            }
            if (this.msisdnVerificationDelegate == null) {
                missing += " msisdnVerificationDelegate";
            }
            if (this.userAgentHeaderValue == null) {
                missing += " userAgentHeaderValue";
            }
            if (this.okHttpClient == null) {
                missing += " okHttpClient";
            }
            if (this.postAuthenticationOperation == null) {
                missing += " postAuthenticationOperation";
            }
            if (this.postLogoutOperation == null) {
                missing += " postLogoutOperation";
            }
            if (this.uiDateFormat == null) {
                missing += " uiDateFormat";
            }
            if (this.legalAge == null) {
                missing += " legalAge";
            }
            if (this.apiLoyaltyClub == null) {
                missing += " apiLoyaltyClub";
            }
            if (this.apiClientAuthorization == null) {
                missing += " apiClientAuthorization";
            }
            if (this.apiBaseUrl == null) {
                missing += " apiBaseUrl";
            }
            if (this.translatorApiBaseUrl == null) {
                missing += " translatorApiBaseUrl";
            }
            if (this.translatorApiPublicToken == null) {
                missing += " translatorApiPublicToken";
            }
            if (this.drawingUnderStatusBarEnabled == null) {
                missing += " drawingUnderStatusBarEnabled";
            }
            if (this.showRewardsLinkInProfile == null) {
                missing += " showRewardsLinkInProfile";
            }
            if (this.rewardsStatusActivityClass == null) {
                missing += " rewardsStatusActivityClass";
            }
            if (this.overrideSystemDatePicker == null) {
                missing += " overrideSystemDatePicker";
            }
            if (this.msisdnParser == null) {
                missing += " msisdnParser";
            }
            if (this.memberIdParser == null) {
                missing += " memberIdParser";
            }
            if (this.postAuthenticationIntentInterceptor == null) {
                missing += " postAuthenticationIntentInterceptor";
            }
            if (this.guestStateAuthenticationNavigatorFactory == null) {
                missing += " guestStateAuthenticationNavigatorFactory";
            }
            if (this.unverifiedMsisdnStateNavigatorFactory == null) {
                missing += " unverifiedMsisdnStateNavigatorFactory";
            }
            if (this.debugErrorMessagesEnabled == null) {
                missing += " debugErrorMessagesEnabled";
            }
            if (this.skippingAuthenticationEnabled == null) {
                missing += " skippingAuthenticationEnabled";
            }
            if (this.endMembershipOptionEnabled == null) {
                missing += " endMembershipOptionEnabled";
            }
            if (this.endMembershipOptOutMessageEnabled == null) {
                missing += " endMembershipOptOutMessageEnabled";
            }
            if (this.loginScreenFooterEnabled == null) {
                missing += " loginScreenFooterEnabled";
            }
            if (this.appLocale == null) {
                missing += " appLocale";
            }
            if (this.consentsCheckDaysInterval == null) {
                missing += " consentsCheckDaysInterval";
            }
            if (this.loginMode == null) {
                missing += " loginMode";
            }
            // Null here only when setPasswordlessRegistration was never called, since that setter
            // always stores a boxed value.
            if (this.passwordlessRegistration == null) {
                missing += " passwordlessRegistration";
            }
            if (this.defaultCountryCode == null) {
                missing += " defaultCountryCode";
            }
            if (this.disabledFields == null) {
                missing += " disabledFields";
            }
            if (this.profileHeaderLabelText == null) {
                missing += " profileHeaderLabelText";
            }
            if (this.profileUpdateReminderDialog == null) {
                missing += " profileUpdateReminderDialog";
            }
            if (this.profileUpdateReminderDialogDaysInterval == null) {
                missing += " profileUpdateReminderDialogDaysInterval";
            }
            if (this.profileUpdateNonRequiredFieldsDaysInterval == null) {
                missing += " profileUpdateNonRequiredFieldsDaysInterval";
            }
            if (this.forcedProfileUpdate == null) {
                missing += " forcedProfileUpdate";
            }
            // The check runs after all 41 tests rather than at the first gap. Example: if only
            // analytics and loginMode were never set, the message is "Missing required properties:
            // analytics loginMode".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's parameter order exactly. passwordlessRegistration
            // is unboxed here, which cannot throw because the check above ruled out null. A second
            // build() call returns a new instance equal to the first, sharing the same referenced
            // objects.
            return new IdentityConfigImpl(this.analytics,
                    this.mainNavigationActivityDelegateFactory,
                    this.registrationNavigatorFactory,
                    this.refreshTokenDelegate,
                    this.msisdnVerificationDelegate,
                    this.userAgentHeaderValue,
                    this.okHttpClient,
                    this.postAuthenticationOperation,
                    this.postLogoutOperation,
                    this.uiDateFormat,
                    this.legalAge,
                    this.apiLoyaltyClub,
                    this.apiClientAuthorization,
                    this.apiBaseUrl,
                    this.translatorApiBaseUrl,
                    this.translatorApiPublicToken,
                    this.drawingUnderStatusBarEnabled,
                    this.showRewardsLinkInProfile,
                    this.rewardsStatusActivityClass,
                    this.overrideSystemDatePicker,
                    this.msisdnParser,
                    this.memberIdParser,
                    this.postAuthenticationIntentInterceptor,
                    this.guestStateAuthenticationNavigatorFactory,
                    this.unverifiedMsisdnStateNavigatorFactory,
                    this.debugErrorMessagesEnabled,
                    this.skippingAuthenticationEnabled,
                    this.endMembershipOptionEnabled,
                    this.endMembershipOptOutMessageEnabled,
                    this.loginScreenFooterEnabled,
                    this.appLocale,
                    this.consentsCheckDaysInterval,
                    this.loginMode,
                    this.passwordlessRegistration,
                    this.defaultCountryCode,
                    this.disabledFields,
                    this.profileHeaderLabelText,
                    this.profileUpdateReminderDialog,
                    this.profileUpdateReminderDialogDaysInterval,
                    this.profileUpdateNonRequiredFieldsDaysInterval,
                    this.forcedProfileUpdate);
        }

        /**
         * Rejects a null flag. Both true and false count as set.
         */
        @Override
        public IdentityConfigBuilder setShowRewardsLinkInProfile(Boolean showRewardsLinkInProfile) {
            if (showRewardsLinkInProfile == null) {
                throw new NullPointerException("Null showRewardsLinkInProfile");
            }
            this.showRewardsLinkInProfile = showRewardsLinkInProfile;
            return this;
        }

        /**
         * Same null rule as the other setters, without braces. Zero and negative intervals are
         * accepted.
         */
        @Override
        public IdentityConfigBuilder setConsentsCheckDaysInterval(Integer consentsCheckDaysInterval) {
            if (consentsCheckDaysInterval == null)
                throw new NullPointerException("Null consentsCheckDaysInterval");
            this.consentsCheckDaysInterval = consentsCheckDaysInterval;
            return this;
        }

        /**
         * Rejects null only. The format text is not parsed here, so an invalid pattern is stored
         * unchanged.
         */
        @Override
        public IdentityConfigBuilder setUiDateFormat(String uiDateFormat) {
            if (uiDateFormat == null) {
                throw new NullPointerException("Null uiDateFormat");
            }
            this.uiDateFormat = uiDateFormat;
            return this;
        }

        /**
         * Rejects null. This is the second AuthenticationNavigatorFactory property, kept apart
         * from the guest-state one by the method name.
         */
        @Override
        public IdentityConfigBuilder setUnverifiedMsisdnStateNavigatorFactory(AuthenticationNavigatorFactory unverifiedMsisdnStateNavigatorFactory) {
            if (unverifiedMsisdnStateNavigatorFactory == null) {
                throw new NullPointerException("Null unverifiedMsisdnStateNavigatorFactory");
            }
            this.unverifiedMsisdnStateNavigatorFactory = unverifiedMsisdnStateNavigatorFactory;
            return this;
        }

        /**
         * Rejects a null flag. Both true and false count as set.
         */
        @Override
        public IdentityConfigBuilder setOverrideSystemDatePicker(Boolean overrideSystemDatePicker) {
            if (overrideSystemDatePicker == null) {
                throw new NullPointerException("Null overrideSystemDatePicker");
            }
            this.overrideSystemDatePicker = overrideSystemDatePicker;
            return this;
        }

        /**
         * Rejects null only. Any int day count is stored unchanged.
         */
        @Override
        public IdentityConfigBuilder setProfileUpdateReminderDialogDaysInterval(Integer profileUpdateReminderDialogDaysInterval) {
            if (profileUpdateReminderDialogDaysInterval == null) {
                throw new NullPointerException("Null profileUpdateReminderDialogDaysInterval");
            }
            this.profileUpdateReminderDialogDaysInterval = profileUpdateReminderDialogDaysInterval;
            return this;
        }

        /**
         * Rejects null only. An empty string counts as set.
         */
        @Override
        public IdentityConfigBuilder setApiLoyaltyClub(String apiLoyaltyClub) {
            if (apiLoyaltyClub == null) {
                throw new NullPointerException("Null apiLoyaltyClub");
            }
            this.apiLoyaltyClub = apiLoyaltyClub;
            return this;
        }

        /**
         * Rejects a null flag and stores it as given.
         */
        @Override
        public IdentityConfigBuilder setDebugErrorMessagesEnabled(Boolean debugErrorMessagesEnabled) {
            if (debugErrorMessagesEnabled == null) {
                throw new NullPointerException("Null debugErrorMessagesEnabled");
            }
            this.debugErrorMessagesEnabled = debugErrorMessagesEnabled;
            return this;
        }

        /**
         * Rejects null only. It is stored separately from the reminder dialog interval even when
         * both hold the same number.
         */
        @Override
        public IdentityConfigBuilder setProfileUpdateNonRequiredFieldsDaysInterval(Integer profileUpdateNonRequiredFieldsDaysInterval) {
            if (profileUpdateNonRequiredFieldsDaysInterval == null) {
                throw new NullPointerException("Null profileUpdateNonRequiredFieldsDaysInterval");
            }
            this.profileUpdateNonRequiredFieldsDaysInterval = profileUpdateNonRequiredFieldsDaysInterval;
            return this;
        }

        /**
         * Rejects null only and stores the string unchanged.
         */
        @Override
        public IdentityConfigBuilder setApiClientAuthorization(String apiClientAuthorization) {
            if (apiClientAuthorization == null) {
                throw new NullPointerException("Null apiClientAuthorization");
            }
            this.apiClientAuthorization = apiClientAuthorization;
            return this;
        }

        /**
         * Rejects a null flag and stores it as given.
         */
        @Override
        public IdentityConfigBuilder setSkippingAuthenticationEnabled(Boolean skippingAuthenticationEnabled) {
            if (skippingAuthenticationEnabled == null) {
                throw new NullPointerException("Null skippingAuthenticationEnabled");
            }
            this.skippingAuthenticationEnabled = skippingAuthenticationEnabled;
            return this;
        }

        /**
         * Rejects null only. The URL text is not parsed or normalised here.
         */
        @Override
        public IdentityConfigBuilder setApiBaseUrl(String apiBaseUrl) {
            if (apiBaseUrl == null) {
                throw new NullPointerException("Null apiBaseUrl");
            }
            this.apiBaseUrl = apiBaseUrl;
            return this;
        }

        /**
         * Rejects a null flag. This setter is independent of setEndMembershipOptOutMessageEnabled.
         */
        @Override
        public IdentityConfigBuilder setEndMembershipOptionEnabled(Boolean endMembershipOptionEnabled) {
            if (endMembershipOptionEnabled == null) {
                throw new NullPointerException("Null endMembershipOptionEnabled");
            }
            this.endMembershipOptionEnabled = endMembershipOptionEnabled;
            return this;
        }

        /**
         * Rejects null only. It is stored separately from apiBaseUrl.
         */
        @Override
        public IdentityConfigBuilder setTranslatorApiBaseUrl(String translatorApiBaseUrl) {
            if (translatorApiBaseUrl == null) {
                throw new NullPointerException("Null translatorApiBaseUrl");
            }
            this.translatorApiBaseUrl = translatorApiBaseUrl;
            return this;
        }

        /**
         * Same null rule, without braces. It stores the flag as given.
         */
        @Override
        public IdentityConfigBuilder setEndMembershipOptOutMessageEnabled(Boolean endMembershipOptOutMessageEnabled) {
            if (endMembershipOptOutMessageEnabled == null)
                throw new NullPointerException("Null endMembershipOptOutMessageEnabled");
            this.endMembershipOptOutMessageEnabled = endMembershipOptOutMessageEnabled;
            return this;
        }

        /**
         * Same null rule, without braces. An empty string counts as set.
         */
        @Override
        public IdentityConfigBuilder setTranslatorApiPublicToken(String translatorApiPublicToken) {
            if (translatorApiPublicToken == null)
                throw new NullPointerException("Null translatorApiPublicToken");
            this.translatorApiPublicToken = translatorApiPublicToken;
            return this;
        }

        /**
         * Rejects a null flag and stores it as given.
         */
        @Override
        public IdentityConfigBuilder setLoginScreenFooterEnabled(Boolean loginScreenFooterEnabled) {
            if (loginScreenFooterEnabled == null) {
                throw new NullPointerException("Null loginScreenFooterEnabled");
            }
            this.loginScreenFooterEnabled = loginScreenFooterEnabled;
            return this;
        }

        /**
         * Rejects null only. The code's format is whatever the caller passes.
         */
        @Override
        public IdentityConfigBuilder setDefaultCountryCode(String defaultCountryCode) {
            if (defaultCountryCode == null) {
                throw new NullPointerException("Null defaultCountryCode");
            }
            this.defaultCountryCode = defaultCountryCode;
            return this;
        }

        /**
         * Rejects a null flag. This setter is independent of the reminder interval setter.
         */
        @Override
        public IdentityConfigBuilder setProfileUpdateReminderDialog(Boolean profileUpdateReminderDialog) {
            if (profileUpdateReminderDialog == null) {
                throw new NullPointerException("Null profileUpdateReminderDialog");
            }
            this.profileUpdateReminderDialog = profileUpdateReminderDialog;
            return this;
        }

        /**
         * Rejects null only. An empty label counts as set.
         */
        @Override
        public IdentityConfigBuilder setProfileHeaderLabelText(String profileHeaderLabelText) {
            if (profileHeaderLabelText == null) {
                throw new NullPointerException("Null profileHeaderLabelText");
            }
            this.profileHeaderLabelText = profileHeaderLabelText;
            return this;
        }

        /**
         * Rejects a null flag. This is the last property build() checks and the last constructor
         * argument.
         */
        @Override
        public IdentityConfigBuilder setForcedProfileUpdate(Boolean forcedProfileUpdate) {
            if (forcedProfileUpdate == null) {
                throw new NullPointerException("Null forcedProfileUpdate");
            }
            this.forcedProfileUpdate = forcedProfileUpdate;
            return this;
        }
    }
}
