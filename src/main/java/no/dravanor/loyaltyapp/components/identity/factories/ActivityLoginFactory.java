package no.dravanor.loyaltyapp.components.identity.factories;

import android.app.Activity;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityPicker;

/**
 * Supplies an IdentityPicker from the module's createPicker, pairing an Activity with the
 * IdentityConfig.
 */
public final class ActivityLoginFactory implements a.a.b_2 {
    private static final boolean $assertionsDisabled = true;
    private final javax.a.a_2<Activity> activityProvider;
    private final javax.a.a_2<IdentityConfig> identityProvider;
    private final IdentityProviders module;

    /**
     * No check here can throw while $assertionsDisabled is true. Null providers are stored and
     * fail on the first provideActivityLogin call.
     */
    public ActivityLoginFactory(IdentityProviders module, javax.a.a_2<Activity> activityProvider, javax.a.a_2<IdentityConfig> identityProvider) {
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || activityProvider != null) {
                this.activityProvider = activityProvider;
                if ($assertionsDisabled || identityProvider != null) {
                    this.identityProvider = identityProvider;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static a.a.b_2<IdentityPicker> create(IdentityProviders module, javax.a.a_2<Activity> activityProvider, javax.a.a_2<IdentityConfig> identityProvider) {
        return new ActivityLoginFactory(module, activityProvider, identityProvider);
    }

    @Override
    public Object a() {
        return provideActivityLogin();
    }

    /**
     * The Activity is read before the IdentityConfig, both at call time. The picker therefore gets
     * whatever activityProvider returns now, not at construction.
     */
    public IdentityPicker provideActivityLogin() {
        return a.a.d_2.a(this.module.createPicker(this.activityProvider.a(), this.identityProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
