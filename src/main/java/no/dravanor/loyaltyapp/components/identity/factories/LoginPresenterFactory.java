/*
 * Supplies a LoginController that the module's provideLoginController builds from an IdentityApi2,
 * the EventBus and an Authenticator. The providers stay unresolved until createInstance, which
 * get() delegates to, so each request resolves all three again and receives whatever the module
 * returns for that call.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi2;
import no.dravanor.loyaltyapp.components.identity.login.events.LoginController;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import org.greenrobot.eventbus.EventBus;

public final class LoginPresenterFactory implements Factory<LoginController> {
    private final IdentityModule3 module;
    private final Provider<IdentityApi2> apiProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Authenticator> stateProvider;

    public LoginPresenterFactory(
            IdentityModule3 module,
            Provider<IdentityApi2> apiProvider,
            Provider<EventBus> eventBusProvider,
            Provider<Authenticator> stateProvider) {
        // These asserts run only with assertions enabled. When they are disabled, a null provider
        // is stored and fails on the first get().
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert stateProvider != null;
        this.stateProvider = stateProvider;
    }

    public static Factory<LoginController> create(
            IdentityModule3 module,
            Provider<IdentityApi2> apiProvider,
            Provider<EventBus> eventBusProvider,
            Provider<Authenticator> stateProvider) {
        return new LoginPresenterFactory(module,  apiProvider,  eventBusProvider,  stateProvider);
    }

    @Override
    public LoginController get() {
        return createInstance();
    }

    public LoginController createInstance() {
        // Arguments follow the module method's parameter order: API, then bus, then authenticator,
        // with each provider called once per invocation. A null controller from the module throws
        // NullPointerException carrying the message.
        return Preconditions.checkNotNull(module.provideLoginController(apiProvider.get(), eventBusProvider.get(), stateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
