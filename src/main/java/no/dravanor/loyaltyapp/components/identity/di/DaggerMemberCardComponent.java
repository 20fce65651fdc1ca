/*
 * Assembles the member-card screens' object graph. A Builder takes an ActivityModule and
 * IdentityDependencies and fills in defaults for the dialog and member-card modules. The
 * constructor then wires providers for the drawer helper, authentication navigator, authenticator,
 * analytics and the two presenters. Values from IdentityDependencies are fetched on every get()
 * and rejected if null. The two inject methods fill the member-card and QR-code activities, and
 * memberCardPresenter() resolves a presenter from its provider on each call.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.analytics.api.Analytics;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityModule2;
import no.dravanor.loyaltyapp.components.identity.factories.ActivityPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.factories.DialogModule;
import no.dravanor.loyaltyapp.components.identity.factories.DialogPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.factories.MemberCardModule;
import no.dravanor.loyaltyapp.components.identity.factories.MemberCardPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.factories.MemberCardQrPresenterModule;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodePresenter;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivityMembersInjector;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;

public final class DaggerMemberCardComponent implements MemberCardComponent {
  private Provider<AppCompatActivity> appCompatActivityProvider;

  private Provider<IdentityConfig> identityConfigProvider;

  private Provider<NavigationDrawerHelper> navigationDrawerHelperProvider;

  private Provider<AuthenticationNavigator> authenticationNavigatorProvider;

  private MembersInjector<MemberCardActivity> memberCardActivityMembersInjector;

  private Provider<Authenticator> authenticatorProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<MemberCardQrCodePresenter> memberCardQrCodePresenterProvider;

  private MembersInjector<MemberCardQrCodeActivity> memberCardQrCodeActivityMembersInjector;

  private Provider<MemberCardPresenter> memberCardPresenterProvider;

  /**
   * The assert only fires when assertions are enabled; build is what rejects a missing activity
   * module or missing dependencies.
   */
  private DaggerMemberCardComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same ordering rule as elsewhere: the activity and config providers come first because the
   * drawer helper, the navigator and both injectors read them.
   */
  private void initialize(final Builder builder) {

    this.appCompatActivityProvider =
        ActivityModule2.create(builder.activityModule);

    // Calls identityConfig() on every get() and throws NullPointerException with the message below
    // if it returns null.
    this.identityConfigProvider = new Factory<IdentityConfig>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public IdentityConfig get() {
        return Preconditions.checkNotNull(
            dependencies.identityConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.navigationDrawerHelperProvider =
        DialogPresenterFactory.create(
            builder.dialogModule, appCompatActivityProvider, identityConfigProvider);

    // Built from the activity module and the config, and shared by both activity injectors.
    this.authenticationNavigatorProvider =
        ActivityPresenterFactory.create(builder.activityModule, identityConfigProvider);

    this.memberCardActivityMembersInjector =
        MemberCardActivityMembersInjector.create(
            navigationDrawerHelperProvider, authenticationNavigatorProvider, identityConfigProvider);

    this.authenticatorProvider = new Factory<Authenticator>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public Authenticator get() {
        return Preconditions.checkNotNull(
            dependencies.authenticator(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.analyticsProvider = new Factory<Analytics>() {
      private final IdentityDependencies dependencies = builder.identityDependencies;

      @Override
      public Analytics get() {
        return Preconditions.checkNotNull(
            dependencies.analytics(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs the authenticator and analytics wrappers assigned just above, and must itself exist
    // before the QR activity injector that takes it.
    this.memberCardQrCodePresenterProvider =
        MemberCardQrPresenterModule.create(
            builder.memberCardModule,
            authenticatorProvider,
            analyticsProvider,
            identityConfigProvider);

    this.memberCardQrCodeActivityMembersInjector =
        MemberCardQrCodeActivityMembersInjector.create(
            navigationDrawerHelperProvider,
            authenticationNavigatorProvider,
            memberCardQrCodePresenterProvider,
            identityConfigProvider);

    // Assigned last, since no injector uses it; it is reached only through memberCardPresenter().
    this.memberCardPresenterProvider =
        MemberCardPresenterFactory.create(
            builder.memberCardModule, authenticatorProvider, analyticsProvider);
  }

  @Override
  public void inject(MemberCardQrCodeActivity memberCardQrCodeActivity) {
    memberCardQrCodeActivityMembersInjector.injectMembers(memberCardQrCodeActivity);
  }

  @Override
  public void inject(MemberCardActivity memberCardActivity) {
    memberCardActivityMembersInjector.injectMembers(memberCardActivity);
  }

  @Override
  public MemberCardPresenter memberCardPresenter() {
    // A fresh get() runs on every call; any sharing of instances is up to the provider.
    return memberCardPresenterProvider.get();
  }

  public static final class Builder {
    private DialogModule dialogModule;

    private ActivityModule activityModule;

    private MemberCardModule memberCardModule;

    private IdentityDependencies identityDependencies;

    private Builder() {}

    public Builder identityDependencies(IdentityDependencies identityDependencies) {
      this.identityDependencies = Preconditions.checkNotNull(identityDependencies);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * activityModule is checked before the defaults and identityDependencies, so if both required
     * parts are missing the exception names ActivityModule.
     */
    public MemberCardComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dialogModule == null) {
        this.dialogModule = new DialogModule();
      }
      if (memberCardModule == null) {
        this.memberCardModule = new MemberCardModule();
      }
      if (identityDependencies == null) {
        throw new IllegalStateException(IdentityDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerMemberCardComponent(this);
    }
  }
}
