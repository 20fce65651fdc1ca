/*
 * Supplies a LoginPresenter by resolving seven dependency providers and passing their values to
 * IdentityModule.provideLoginPresenter, which picks the presenter type from the config's login
 * mode. The constructor and create only store the module and providers; each get() or
 * provideLoginPresenter() call resolves all seven again, so no presenter is cached here.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.email.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginFormValidator;
import no.dravanor.loyaltyapp.components.identity.login.msisdn.LoginView;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import org.greenrobot.eventbus.EventBus;

public final class LoginPresenterProvider implements Factory {
    /**
     * Set to true in the static block; the constructor guards therefore short-circuit and accept
     * null arguments.
     */
    private static final boolean assertionsDisabled;
    private final IdentityModule module;
    private final Provider<MsisdnParser> parserProvider;
    private final Provider<LoginView> viewProvider;
    private final Provider<LoginFormValidator> formValidatorProvider;
    /**
     * Feeds the login authenticator that only the Email branch of provideLoginPresenter uses; it
     * is still resolved on every call.
     */
    private final Provider<LoginAuthenticator> authenticatorProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Analytics> analyticsProvider;
    /**
     * Resolved last; the module reads its login mode and activity flow to choose between the email
     * and MSISDN presenters.
     */
    private final Provider<IdentityConfig> configProvider;

    static {
        assertionsDisabled = true;
    }

    public LoginPresenterProvider(IdentityModule identityModule, Provider<MsisdnParser> parserProvider, Provider<LoginView> viewProvider, Provider<LoginFormValidator> formValidatorProvider, Provider<LoginAuthenticator> authenticatorProvider, Provider<EventBus> eventBusProvider, Provider<Analytics> analyticsProvider, Provider<IdentityConfig> configProvider) {
        if (!assertionsDisabled && identityModule == null) {
            throw new AssertionError();
        }
        this.module = identityModule;
        if (!assertionsDisabled && parserProvider == null) {
            throw new AssertionError();
        }
        this.parserProvider = parserProvider;
        if (!assertionsDisabled && viewProvider == null) {
            throw new AssertionError();
        }
        this.viewProvider = viewProvider;
        if (!assertionsDisabled && formValidatorProvider == null) {
            throw new AssertionError();
        }
        this.formValidatorProvider = formValidatorProvider;
        if (!assertionsDisabled && authenticatorProvider == null) {
            throw new AssertionError();
        }
        this.authenticatorProvider = authenticatorProvider;
        if (!assertionsDisabled && eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
        if (!assertionsDisabled && analyticsProvider == null) {
            throw new AssertionError();
        }
        this.analyticsProvider = analyticsProvider;
        if (!assertionsDisabled && configProvider == null) {
            throw new AssertionError();
        }
        this.configProvider = configProvider;
    }

    /**
     * Takes its arguments in constructor order and returns the factory typed as
     * Factory<LoginPresenter>.
     */
    public static Factory<LoginPresenter> create(IdentityModule identityModule, Provider<MsisdnParser> parserProvider, Provider<LoginView> viewProvider, Provider<LoginFormValidator> formValidatorProvider, Provider<LoginAuthenticator> authenticatorProvider, Provider<EventBus> eventBusProvider, Provider<Analytics> analyticsProvider, Provider<IdentityConfig> configProvider) {
        return new LoginPresenterProvider(identityModule, parserProvider, viewProvider, formValidatorProvider, authenticatorProvider, eventBusProvider, analyticsProvider, configProvider);
    }

    @Override
    public Object get() {
        // Untyped entry point that delegates, so each call makes a new request to the module.
        return this.provideLoginPresenter();
    }

    public LoginPresenter provideLoginPresenter() {
        // All seven providers are resolved before the module runs, even those its chosen branch
        // ignores, such as the parser and validator in Email mode, and a failing provider stops
        // the call. A null presenter makes checkNotNull throw NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(this.module.provideLoginPresenter(this.parserProvider.get(), this.viewProvider.get(), this.formValidatorProvider.get(), this.authenticatorProvider.get(), this.eventBusProvider.get(), this.analyticsProvider.get(), this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
