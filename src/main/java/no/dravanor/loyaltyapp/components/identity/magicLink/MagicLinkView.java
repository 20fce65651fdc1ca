/*
 * Declares what the magic-link presenter can do to its screen: toggle progress and display an
 * error.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import no.dravanor.loyaltyapp.components.base.BaseView;

public interface MagicLinkView extends BaseView {
    void showProgress();

    void hideProgress();

    void showError(Throwable th);
}
