/*
 * Lists what the web screens' component can do: fill each web screen's fields and hand out the
 * drawer helper.
 */
package no.dravanor.loyaltyapp.app.component;

import no.dravanor.loyaltyapp.app.EventsWebActivity;
import no.dravanor.loyaltyapp.app.GameWebActivity;
import no.dravanor.loyaltyapp.app.HomePageWebView;
import no.dravanor.loyaltyapp.app.NewsWebActivity;
import no.dravanor.loyaltyapp.app.OffersWebActivity;
import no.dravanor.loyaltyapp.app.WebActivity;
import no.dravanor.loyaltyapp.app.WebViewActivity;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;

/**
 * What WebViewComponent builds: fills the web screens' fields and gives the screen's drawer helper.
 */
public interface ActivityInjector {

    void inject(EventsWebActivity target);

    void inject(GameWebActivity target);

    void inject(HomePageWebView target);

    void inject(NewsWebActivity target);

    void inject(OffersWebActivity target);

    void inject(WebActivity target);

    /**
     * Java picks the overload by the argument's static type. So a subclass calling inject(this)
     * gets its own overload and its own fields, and this one applies only where the static type is
     * WebViewActivity.
     */
    void inject(WebViewActivity target);

    NavigationDrawerHelper getComponent();
}
