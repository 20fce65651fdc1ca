package no.dravanor.loyaltyapp.components.identity.factories;

import android.content.Context;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

/**
 * Supplies an ErrorMessageResolver from ActivityModule.provideIdentityView, combining the
 * IdentityConfig and a Context.
 */
public final class ViewFactory implements a.a.b_2 {
    private static final boolean $assertionsDisabled = true;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<IdentityConfig> identityProvider;
    private final ActivityModule module;

    /**
     * identityProvider comes before contextProvider here, as in create. Because the flag is
     * constant true, none of the three checks can throw.
     */
    public ViewFactory(ActivityModule module, javax.a.a_2<IdentityConfig> identityProvider, javax.a.a_2<Context> contextProvider) {
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || identityProvider != null) {
                this.identityProvider = identityProvider;
                if ($assertionsDisabled || contextProvider != null) {
                    this.contextProvider = contextProvider;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static a.a.b_2<ErrorMessageResolver> create(ActivityModule module, javax.a.a_2<IdentityConfig> identityProvider, javax.a.a_2<Context> contextProvider) {
        return new ViewFactory(module, identityProvider, contextProvider);
    }

    @Override
    public Object a() {
        return provideView();
    }

    /**
     * The config is read before the Context, and both are read on each call.
     */
    public ErrorMessageResolver provideView() {
        return a.a.d_2.a(this.module.provideIdentityView(this.identityProvider.a(), this.contextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
