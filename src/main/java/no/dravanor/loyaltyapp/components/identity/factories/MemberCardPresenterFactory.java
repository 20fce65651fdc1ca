/*
 * Supplies a MemberCardPresenter through MemberCardModule.createMemberCard, passing an
 * Authenticator and Analytics from providers. Since the module picks the active or inactive type
 * from the authenticator's member at call time, two get() calls can return different presenter
 * types.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;

public final class MemberCardPresenterFactory implements Factory<MemberCardPresenter> {
  private final MemberCardModule memberCardModule;

  /**
   * Supplies the Authenticator, despite the field name.
   */
  private final Provider<Authenticator> identityDataProvider;

  /**
   * Supplies the Analytics instance passed as the second argument.
   */
  private final Provider<Analytics> membershipProvider;

  public MemberCardPresenterFactory(
      MemberCardModule memberCardModule,
      Provider<Authenticator> identityDataProvider,
      Provider<Analytics> membershipProvider) {
    assert memberCardModule != null;
    this.memberCardModule = memberCardModule;
    assert identityDataProvider != null;
    this.identityDataProvider = identityDataProvider;
    assert membershipProvider != null;
    this.membershipProvider = membershipProvider;
  }

  @Override
  public MemberCardPresenter get() {
    // The authenticator is fetched before analytics. The result cannot be null here, since both
    // branches of createMemberCard construct a presenter, so checkNotNull acts only as a guard.
    return Preconditions.checkNotNull(
        memberCardModule.createMemberCard(identityDataProvider.get(), membershipProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberCardPresenter> create(
      MemberCardModule memberCardModule,
      Provider<Authenticator> identityDataProvider,
      Provider<Analytics> membershipProvider) {
    return new MemberCardPresenterFactory(
        memberCardModule, identityDataProvider, membershipProvider);
  }
}
