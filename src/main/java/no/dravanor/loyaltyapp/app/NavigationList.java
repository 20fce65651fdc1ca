/*
 * Holds the drawer's twelve destinations and filters which ones are shown by login state. The
 * destination list is static and built once when the class loads, so every instance wraps the same
 * list in its own DefaultItemsProvider. The constructor picks the starting filter from whether a
 * session exists. After that, LogoutNavigator calls selectLoggedOutItem and
 * SessionNavigationListener calls selectLoggedInItem whenever the state changes.
 */
package no.dravanor.loyaltyapp.app;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DefaultItemsProvider;
import no.dravanor.loyaltyapp.components.common.ui.navigation.DrawerController;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDestination;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationFactory;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.loren_torg.R;

public final class NavigationList implements DrawerController.ItemsProvider {

    public static final Companion Companion = new Companion(null);
    /**
     * Static and filled only by the initializer below, so every NavigationList and its provider
     * share these same destination objects.
     */
    private static final ArrayList<NavigationDestination> navigationActions = new ArrayList();
    /**
     * A single factory builds every entry; each create call starts a fresh builder chain that ends
     * in build().
     */
    private static final NavigationFactory builder = new NavigationFactory();
    private final DefaultItemsProvider provider;

    static {
        navigationActions.add(builder.create(new Class[] { HomePageWebView.class }).setLabelRes(R.string.main_navigation_home_website).setIconRes(R.drawable.ic_home).setPinned().build());
        navigationActions.add(builder.create(new Class[] { CouponCategoriesActivity.class }).setLabelRes(R.string.main_navigation_coupons).setIconRes(R.drawable.ic_coupons).setPinned().build());
        navigationActions.add(builder.create(new Class[] { OffersWebActivity.class }).setLabelRes(R.string.main_navigation_offers_website).setIconRes(R.drawable.ic_other_coupons).setPinned().build());
        navigationActions.add(builder.create(new Class[] { GameWebActivity.class }).setLabelRes(R.string.main_navigation_game_website).setIconRes(R.drawable.ic_game).setPinned().build());
        navigationActions.add(builder.create(new Class[] { WebActivity.class }).setLabelRes(R.string.main_navigation_website).setIconRes(R.drawable.ic_website).setPinned().build());
        navigationActions.add(builder.create(new Class[] { EventsWebActivity.class }).setLabelRes(R.string.main_navigation_events).setIconRes(R.drawable.ic_member_card_birthday).setPinned().build());
        navigationActions.add(builder.create(new Class[] { ShopCollectionActivity.class }).setLabelRes(R.string.main_navigation_shops).setIconRes(R.drawable.ic_shops).setPinned().build());
        navigationActions.add(builder.create(new Class[] { NewsWebActivity.class }).setLabelRes(R.string.main_navigation_articles).setIconRes(R.drawable.ic_news).setPinned().build());
        navigationActions.add(builder.create(new Class[] { GeofencingActivity.class }).setLabelRes(R.string.main_navigation_geofencing).setIconRes(R.drawable.ic_geofencing).setPinned().build());
        navigationActions.add(builder.create(new Class[] { MemberCardActivity.class }).setLabelRes(R.string.main_navigation_member_card).setIconRes(R.drawable.ic_member_card).setPinned().build());
        // The login entry is the only one built with createWithId (id 1) and the only one without
        // setPinned. It carries flags 4, while the profile entry below carries flags 2; the masks
        // in selectLoggedInItem and selectLoggedOutItem are applied by the provider against these
        // flags.
        navigationActions.add(builder.createWithId(1, new Class[] { LoginActivity.class }).setLabelRes(R.string.main_navigation_login).setIconRes(R.drawable.ic_profile).setFlags(4).build());
        // Both the login and profile entries use ic_profile. Only the profile entry also sets
        // setClearTop.
        navigationActions.add(builder.create(new Class[] { ProfileActivity.class }).setLabelRes(R.string.main_navigation_profile).setIconRes(R.drawable.ic_profile).setPinned().setClearTop().setFlags(2).build());
    }

    public NavigationList(SessionProvider sessionProvider) {
        Intrinsics.checkParameterIsNotNull(sessionProvider, "sessionProvider");
        provider = new DefaultItemsProvider(navigationActions);
        // The initial filter reflects the session at construction time only. Later logins and
        // logouts must call the select methods to update it.
        if (sessionProvider.getSession() == null) {
            selectLoggedOutItem();
            return;
        }
        selectLoggedInItem();
    }

    @Override
    public List<NavigationDestination> getItems() {
        List<NavigationDestination> actions = provider.getItems();
        // The Kotlin check throws if the provider returns null, so callers of getItems never
        // receive null.
        Intrinsics.checkExpressionValueIsNotNull(actions, "scopedNavigationActionProvider.actions");
        return actions;
    }

    public final void selectLoggedInItem() {
        // Replaces any earlier mask, so the last select call wins; for example, logging out after
        // logging in leaves mask 5 in place.
        provider.setFilterMask(3);
    }

    public final void selectLoggedOutItem() {
        provider.setFilterMask(5);
    }

    /**
     * Empty holder with no members beyond its constructors; the public constructor takes a Kotlin
     * DefaultConstructorMarker and delegates to the private one.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
