/*
 * Immutable value implementation of GeofencingConfig, together with its builder. The builder
 * collects each setting and rejects null objects as they are set, and build checks that all nine
 * are present before it calls the private constructor. A config therefore never holds a null
 * field, which equals and hashCode rely on when they dereference every field. equals compares
 * against any GeofencingConfig through its accessors, field by field, and hashCode mixes all
 * fields in a fixed order so that equal configs hash alike.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import okhttp3.OkHttpClient;

import java.util.Locale;

import no.dravanor.loyaltyapp.components.analytics.api.GeofenceEvents;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerFactory;

final class GeofencingConfigImpl extends GeofencingConfig {
  private final String apiBaseUrl;
  private final String fileSlug;
  private final String buildFlavor;
  private final OkHttpClient okHttpClient;
  /**
   * The day counts come from the builder's Integer fields, which build has confirmed are set.
   */
  private final int geofencesCheckTimeIntervalDays;
  private final int geofencingEnabledCheckTimeIntervalDays;
  private final NavigationDrawerFactory mainNavigationActivityDelegateFactory;
  private final GeofenceEvents analytics;
  private final Locale appLocale;

  /**
   * Reached only from the builder's build method, which has already checked every argument.
   */
  private GeofencingConfigImpl(
      String apiBaseUrl,
      String fileSlug,
      String buildFlavor,
      OkHttpClient okHttpClient,
      int geofencesCheckTimeIntervalDays,
      int geofencingEnabledCheckTimeIntervalDays,
      NavigationDrawerFactory mainNavigationActivityDelegateFactory,
      GeofenceEvents analytics,
      Locale appLocale) {
    this.apiBaseUrl = apiBaseUrl;
    this.fileSlug = fileSlug;
    this.buildFlavor = buildFlavor;
    this.okHttpClient = okHttpClient;
    this.geofencesCheckTimeIntervalDays = geofencesCheckTimeIntervalDays;
    this.geofencingEnabledCheckTimeIntervalDays = geofencingEnabledCheckTimeIntervalDays;
    this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
    this.analytics = analytics;
    this.appLocale = appLocale;
  }

  @Override public String apiBaseUrl() {
    return apiBaseUrl;
  }

  @Override public String fileSlug() {
    return fileSlug;
  }

  @Override public String buildFlavor() {
    return buildFlavor;
  }

  @Override public OkHttpClient okHttpClient() {
    return okHttpClient;
  }

  @Override public int geofencesCheckTimeIntervalDays() {
    return geofencesCheckTimeIntervalDays;
  }

  @Override public int geofencingEnabledCheckTimeIntervalDays() {
    return geofencingEnabledCheckTimeIntervalDays;
  }

  @Override public NavigationDrawerFactory mainNavigationActivityDelegateFactory() {
    return mainNavigationActivityDelegateFactory;
  }

  @Override public GeofenceEvents analytics() {
    return analytics;
  }

  @Override public Locale appLocale() {
    return appLocale;
  }

  /**
   * Prints every field, including the HTTP client and analytics objects through their own
   * toString.
   */
  @Override public String toString() {
    return "Config{"
        + "apiBaseUrl=" + apiBaseUrl + ", "
        + "fileSlug=" + fileSlug + ", "
        + "buildFlavor=" + buildFlavor + ", "
        + "okHttpClient=" + okHttpClient + ", "
        + "geofencesCheckTimeIntervalDays=" + geofencesCheckTimeIntervalDays + ", "
        + "geofencingEnabledCheckTimeIntervalDays=" + geofencingEnabledCheckTimeIntervalDays + ", "
        + "mainNavigationActivityDelegateFactory=" + mainNavigationActivityDelegateFactory + ", "
        + "analytics=" + analytics + ", "
        + "appLocale=" + appLocale
        + "}";
  }

  @Override public boolean equals(Object o) {
    // Identity shortcut before the field-by-field comparison.
    if (o == this) {
      return true;
    }
    // Any GeofencingConfig subclass can compare equal, because values are read through accessors
    // rather than matched by class.
    if (o instanceof GeofencingConfig) {
      GeofencingConfig that = (GeofencingConfig) o;
      // Object fields compare by equals and the two ints by ==, and every field must match.
      return (this.apiBaseUrl.equals(that.apiBaseUrl()))
           && (this.fileSlug.equals(that.fileSlug()))
           && (this.buildFlavor.equals(that.buildFlavor()))
           && (this.okHttpClient.equals(that.okHttpClient()))
           && (this.geofencesCheckTimeIntervalDays == that.geofencesCheckTimeIntervalDays())
           && (this.geofencingEnabledCheckTimeIntervalDays == that.geofencingEnabledCheckTimeIntervalDays())
           && (this.mainNavigationActivityDelegateFactory.equals(that.mainNavigationActivityDelegateFactory()))
           && (this.analytics.equals(that.analytics()))
           && (this.appLocale.equals(that.appLocale()));
    }
    // Null and objects that are not configs compare unequal, since instanceof is false for null.
    return false;
  }

  @Override public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, wrapping on int overflow.
    // Starting from 1, the first step gives 1000003 XOR apiBaseUrl.hashCode(). Field order
    // matters, so reordering these lines changes every hash.
    int h = 1;
    h *= 1000003;
    h ^= this.apiBaseUrl.hashCode();
    h *= 1000003;
    h ^= this.fileSlug.hashCode();
    h *= 1000003;
    h ^= this.buildFlavor.hashCode();
    h *= 1000003;
    h ^= this.okHttpClient.hashCode();
    h *= 1000003;
    // An int field contributes its own value as its hash.
    h ^= this.geofencesCheckTimeIntervalDays;
    h *= 1000003;
    h ^= this.geofencingEnabledCheckTimeIntervalDays;
    h *= 1000003;
    h ^= this.mainNavigationActivityDelegateFactory.hashCode();
    h *= 1000003;
    h ^= this.analytics.hashCode();
    h *= 1000003;
    h ^= this.appLocale.hashCode();
    // Consistent with equals: configs that are equal field by field produce the same value.
    return h;
  }

  /**
   * Each setter returns this so calls can chain. Setting a field again overwrites the earlier
   * value, which is how callers replace the presets applied by GeofencingConfig's companion.
   */
  static final class GeofencingConfigImplBuilder extends GeofencingConfigBuilder {
    private String apiBaseUrl;
    private String fileSlug;
    private String buildFlavor;
    private OkHttpClient okHttpClient;
    /**
     * Boxed so that null can mean never set, which build reports as missing. The int setters
     * cannot store null.
     */
    private Integer geofencesCheckTimeIntervalDays;
    private Integer geofencingEnabledCheckTimeIntervalDays;
    private NavigationDrawerFactory mainNavigationActivityDelegateFactory;
    private GeofenceEvents analytics;
    private Locale appLocale;

    /**
     * Replaces the base URL preset by the companion.
     */
    @Override public GeofencingConfigBuilder setApiBaseUrl(String apiBaseUrl) {
      // A null argument is rejected here at once, while a field that was never set stays null and
      // is caught by build instead.
      if (apiBaseUrl == null) {
        throw new NullPointerException("Null apiBaseUrl");
      }
      this.apiBaseUrl = apiBaseUrl;
      // Returning the base builder type lets chained calls continue through
      // GeofencingConfigBuilder.
      return this;
    }

    @Override public GeofencingConfigBuilder setFileSlug(String fileSlug) {
      if (fileSlug == null) {
        throw new NullPointerException("Null fileSlug");
      }
      this.fileSlug = fileSlug;
      return this;
    }

    @Override public GeofencingConfigBuilder setBuildFlavor(String buildFlavor) {
      if (buildFlavor == null) {
        throw new NullPointerException("Null buildFlavor");
      }
      this.buildFlavor = buildFlavor;
      return this;
    }

    @Override public GeofencingConfigBuilder setOkHttpClient(OkHttpClient okHttpClient) {
      if (okHttpClient == null) {
        throw new NullPointerException("Null okHttpClient");
      }
      this.okHttpClient = okHttpClient;
      return this;
    }

    @Override public GeofencingConfigBuilder setGeofencesCheckTimeIntervalDays(
        int geofencesCheckTimeIntervalDays) {
      // There is no range check, so any int is accepted, including negative values.
      this.geofencesCheckTimeIntervalDays = geofencesCheckTimeIntervalDays;
      return this;
    }

    @Override public GeofencingConfigBuilder setGeofencingEnabledCheckTimeIntervalDays(
        int geofencingEnabledCheckTimeIntervalDays) {
      this.geofencingEnabledCheckTimeIntervalDays = geofencingEnabledCheckTimeIntervalDays;
      return this;
    }

    @Override public GeofencingConfigBuilder setMainNavigationActivityDelegateFactory(
        NavigationDrawerFactory mainNavigationActivityDelegateFactory) {
      if (mainNavigationActivityDelegateFactory == null) {
        throw new NullPointerException("Null mainNavigationActivityDelegateFactory");
      }
      this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
      return this;
    }

    @Override public GeofencingConfigBuilder setAnalytics(GeofenceEvents analytics) {
      if (analytics == null) {
        throw new NullPointerException("Null analytics");
      }
      this.analytics = analytics;
      return this;
    }

    @Override public GeofencingConfigBuilder setAppLocale(Locale appLocale) {
      if (appLocale == null) {
        throw new NullPointerException("Null appLocale");
      }
      this.appLocale = appLocale;
      return this;
    }

    @Override public GeofencingConfig build() {
      // Names of unset fields are appended with a leading space. For example, with fileSlug and
      // analytics unset the message reads "Missing required properties: fileSlug analytics".
      String missing = "";
      if (apiBaseUrl == null) {
        missing += " apiBaseUrl";
      }
      if (fileSlug == null) {
        missing += " fileSlug";
      }
      if (buildFlavor == null) {
        missing += " buildFlavor";
      }
      if (okHttpClient == null) {
        missing += " okHttpClient";
      }
      if (geofencesCheckTimeIntervalDays == null) {
        missing += " geofencesCheckTimeIntervalDays";
      }
      if (geofencingEnabledCheckTimeIntervalDays == null) {
        missing += " geofencingEnabledCheckTimeIntervalDays";
      }
      if (mainNavigationActivityDelegateFactory == null) {
        missing += " mainNavigationActivityDelegateFactory";
      }
      if (analytics == null) {
        missing += " analytics";
      }
      if (appLocale == null) {
        missing += " appLocale";
      }
      // All missing fields are reported in one exception rather than stopping at the first.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The two Integer fields are unboxed here, and the checks above ensure neither is null.
      return new GeofencingConfigImpl(
          apiBaseUrl,
          fileSlug,
          buildFlavor,
          okHttpClient,
          geofencesCheckTimeIntervalDays,
          geofencingEnabledCheckTimeIntervalDays,
          mainNavigationActivityDelegateFactory,
          analytics,
          appLocale);
    }
  }
}
