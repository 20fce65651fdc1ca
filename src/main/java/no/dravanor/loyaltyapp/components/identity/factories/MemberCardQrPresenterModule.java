/*
 * Supplies member card QR code presenters for injection: it holds a MemberCardModule and three
 * providers, and on each get() resolves the providers and passes the authenticator, analytics and
 * identity config to the module's createMemberCardQrCode. The static create() only wraps the
 * constructor.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodePresenter;

/**
 * Supplies MemberCardQrCodePresenter via MemberCardModule.createMemberCardQrCode, a new one on
 * each get().
 */
public final class MemberCardQrPresenterModule implements Factory<MemberCardQrCodePresenter> {
  /**
   * Module whose createMemberCardQrCode builds the presenter; the three providers below supply its
   * arguments.
   */
  private final MemberCardModule memberCardModule;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<IdentityConfig> identityConfigProvider;

  public MemberCardQrPresenterModule(
      MemberCardModule memberCardModule,
      Provider<Authenticator> authenticatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<IdentityConfig> identityConfigProvider) {
    this.memberCardModule = memberCardModule;
    this.authenticatorProvider = authenticatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.identityConfigProvider = identityConfigProvider;
  }

  @Override
  public MemberCardQrCodePresenter get() {
    // The providers are read on every call, so each presenter gets whatever instances they hand
    // out at that moment; a null from the module throws NullPointerException with this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        memberCardModule.createMemberCardQrCode(
            authenticatorProvider.get(), analyticsProvider.get(), identityConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberCardQrCodePresenter> create(
      MemberCardModule memberCardModule,
      Provider<Authenticator> authenticatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<IdentityConfig> identityConfigProvider) {
    return new MemberCardQrPresenterModule(
        memberCardModule, authenticatorProvider, analyticsProvider, identityConfigProvider);
  }
}
