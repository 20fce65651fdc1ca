/*
 * Dagger-style members injector that fills the navigationDelegate field of a GeofencingActivity
 * with a NavigationDrawerHelper from the injected provider.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;

public final class GeofencingActivity_MembersInjector implements MembersInjector<GeofencingActivity> {
  private final Provider<NavigationDrawerHelper> activityDelegateFactoryProvider;

  public GeofencingActivity_MembersInjector(
      Provider<NavigationDrawerHelper> activityDelegateFactoryProvider) {
    assert activityDelegateFactoryProvider != null;
    this.activityDelegateFactoryProvider = activityDelegateFactoryProvider;
  }

  public static MembersInjector<GeofencingActivity> create(
      Provider<NavigationDrawerHelper> activityDelegateFactoryProvider) {
    return new GeofencingActivity_MembersInjector(activityDelegateFactoryProvider);
  }

  @Override
  public void injectMembers(GeofencingActivity instance) {
    if (instance == null) {
      // A null activity is rejected with a NullPointerException that says what went wrong.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether activities share one helper depends on
    // the provider.
    instance.navigationDelegate = activityDelegateFactoryProvider.get();
  }
}
