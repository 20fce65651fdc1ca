/*
 * Supplies a LoginView by collecting nine inputs and handing them to
 * IdentityModule3.provideLoginPresenter. The inputs run from an IdentityApi2 and an Authenticator
 * through an EventBus, ApiServiceHolder, ConsentRepository, AuthInterceptor, EditorStore and
 * IdentityTracker to IdentityConfig. It stores one provider per input, reads all of them on each
 * get() and rejects a null result. This factory has the most inputs in the package, so a failure
 * in any of those nine upstream providers prevents the LoginView from being built.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityTracker;
import no.dravanor.loyaltyapp.components.identity.api.ApiServiceHolder;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.storage.ConsentRepository;
import no.dravanor.loyaltyapp.components.identity.editor.EditorStore;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginView;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import org.greenrobot.eventbus.EventBus;

public final class LoginPresenterProvider2 implements Factory<LoginView> {
  private final IdentityModule3 module;

  private final Provider<IdentityApi2> identityServiceProvider;

  private final Provider<Authenticator> identityManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Holds ApiServiceHolder, the fourth argument to the module call.
   */
  private final Provider<ApiServiceHolder> credentialsProvider;

  /**
   * Holds ConsentRepository, passed as the fifth argument.
   */
  private final Provider<ConsentRepository> sessionStoreProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  /**
   * Holds EditorStore, passed as the seventh argument.
   */
  private final Provider<EditorStore> registrationStateProvider;

  private final Provider<IdentityTracker> trackerProvider;

  private final Provider<IdentityConfig> configProvider;

  /**
   * All nine provider types differ, so swapping two arguments here or in create fails to compile
   * instead of wiring the wrong value.
   */
  public LoginPresenterProvider2(
      IdentityModule3 module,
      Provider<IdentityApi2> identityServiceProvider,
      Provider<Authenticator> identityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ApiServiceHolder> credentialsProvider,
      Provider<ConsentRepository> sessionStoreProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<EditorStore> registrationStateProvider,
      Provider<IdentityTracker> trackerProvider,
      Provider<IdentityConfig> configProvider) {
    // Each check is an assertion and is skipped when assertions are off; a null provider then
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert identityServiceProvider != null;
    this.identityServiceProvider = identityServiceProvider;
    assert identityManagerProvider != null;
    this.identityManagerProvider = identityManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert credentialsProvider != null;
    this.credentialsProvider = credentialsProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert authInterceptorProvider != null;
    this.authInterceptorProvider = authInterceptorProvider;
    assert registrationStateProvider != null;
    this.registrationStateProvider = registrationStateProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public LoginView get() {
    return provideLoginPresenter();
  }

  public static Factory<LoginView> create(
      IdentityModule3 module,
      Provider<IdentityApi2> identityServiceProvider,
      Provider<Authenticator> identityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ApiServiceHolder> credentialsProvider,
      Provider<ConsentRepository> sessionStoreProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<EditorStore> registrationStateProvider,
      Provider<IdentityTracker> trackerProvider,
      Provider<IdentityConfig> configProvider) {    return new LoginPresenterProvider2(module, identityServiceProvider, identityManagerProvider, eventBusProvider, credentialsProvider, sessionStoreProvider, authInterceptorProvider, registrationStateProvider, trackerProvider, configProvider);
  }

  /**
   * Providers are read from identityServiceProvider to configProvider. If one throws, the
   * providers after it are never read and the module is not called.
   */
  public LoginView provideLoginPresenter() {    return Preconditions.checkNotNull(
        module.provideLoginPresenter(identityServiceProvider.get(), identityManagerProvider.get(), eventBusProvider.get(), credentialsProvider.get(), sessionStoreProvider.get(), authInterceptorProvider.get(), registrationStateProvider.get(), trackerProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
