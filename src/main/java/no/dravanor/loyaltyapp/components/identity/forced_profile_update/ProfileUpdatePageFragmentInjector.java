/*
 * Fills ProfileUpdatePageFragment's six injected fields from one provider each. create and the
 * constructor only store the providers. Every injectMembers call asks each provider for a value,
 * so whether a fragment gets a shared or a new instance depends on the provider. The fragment's
 * form provider, binder, page model and views are not set here; the fragment builds those itself
 * in its lifecycle methods.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.ConsentsAcceptancePresenter;
import no.dravanor.loyaltyapp.components.identity.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicProfileManager;

public final class ProfileUpdatePageFragmentInjector implements MembersInjector<ProfileUpdatePageFragment> {
    /**
     * Fixed at true, so every !assertionsDisabled test in the constructor is false and none of its
     * null checks can throw.
     */
    private static final boolean assertionsDisabled = true;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ConsentsPresenter> formFactoryProvider;
    private final Provider<ConsentsAcceptancePresenter> profileStoreProvider;
    private final Provider<ErrorMessageResolver> uiHelperProvider;
    private final Provider<IdentityConfig> identityConfigProvider;
    private final Provider<DynamicProfileManager> dynamicProfileManagerProvider;

    public ProfileUpdatePageFragmentInjector(Provider<EventBus> eventBusProvider,
                                             Provider<ConsentsPresenter> formFactoryProvider,
                                             Provider<ConsentsAcceptancePresenter> profileStoreProvider,
                                             Provider<ErrorMessageResolver> uiHelperProvider,
                                             Provider<IdentityConfig> identityConfigProvider,
                                             Provider<DynamicProfileManager> dynamicProfileManagerProvider) {
        // Each provider is stored in turn inside the nested branches. Since the checks never fire,
        // a null provider is kept and surfaces only as a NullPointerException when injectMembers
        // calls get() on it.
        if (!assertionsDisabled && eventBusProvider == null) {
            throw new AssertionError();
        } else {
            this.eventBusProvider = eventBusProvider;
            if (!assertionsDisabled && formFactoryProvider == null) {
                throw new AssertionError();
            } else {
                this.formFactoryProvider = formFactoryProvider;
                if (!assertionsDisabled && profileStoreProvider == null) {
                    throw new AssertionError();
                } else {
                    this.profileStoreProvider = profileStoreProvider;
                    if (!assertionsDisabled && uiHelperProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.uiHelperProvider = uiHelperProvider;
                        if (!assertionsDisabled && identityConfigProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.identityConfigProvider = identityConfigProvider;
                            if (!assertionsDisabled && dynamicProfileManagerProvider == null) {
                                throw new AssertionError();
                            } else {
                                this.dynamicProfileManagerProvider = dynamicProfileManagerProvider;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Static factory that passes the six providers on in the constructor's order and adds no
     * checks of its own.
     */
    public static MembersInjector<ProfileUpdatePageFragment> create(Provider<EventBus> eventBusProvider,
                                                        Provider<ConsentsPresenter> formFactoryProvider,
                                                        Provider<ConsentsAcceptancePresenter> profileStoreProvider,
                                                        Provider<ErrorMessageResolver> uiHelperProvider,
                                                        Provider<IdentityConfig> identityConfigProvider,
                                                        Provider<DynamicProfileManager> dynamicProfileManagerProvider) {
        return new ProfileUpdatePageFragmentInjector(eventBusProvider, formFactoryProvider, profileStoreProvider, uiHelperProvider, identityConfigProvider, dynamicProfileManagerProvider);
    }

    @Override
    public void injectMembers(ProfileUpdatePageFragment fragment) {
        // A null fragment is rejected before any provider is touched.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are assigned in the providers' declaration order. If a get() throws, the
            // fields assigned before it stay set and the later ones keep their old values.
            fragment.eventBus = this.eventBusProvider.get();
            fragment.formFactory = this.formFactoryProvider.get();
            fragment.profileStore = this.profileStoreProvider.get();
            fragment.uiHelper = this.uiHelperProvider.get();
            // dynamicProfileManager is assigned last. onCreate calls init() on it right after
            // injection, so its provider must not yield null.
            fragment.configProvider = this.identityConfigProvider.get();
            fragment.dynamicProfileManager = this.dynamicProfileManagerProvider.get();
        }
    }
}
