/*
 * Declares what one login, magic-link or phone-verification screen can get from its component. The
 * inject methods take the activity, fragment or handler to fill in, and the accessors hand out
 * presenters, the magic-link handler and the identity state machine to code that asks for them
 * directly. Nothing here holds state; what each object shares depends on the implementation.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.controller.LoginRouterHolder;
import no.dravanor.loyaltyapp.components.identity.magicLink.FirstMagicLinkFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkHandler;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPresenter2;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkRequestHandler;
import no.dravanor.loyaltyapp.components.identity.states.IdentityStateMachine;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter;

/**
 * The component of one login, magic-link or phone number screen (DaggerIdentityComponent). Each
 * presenter accessor gives a new presenter.
 */
public interface IdentityComponent2 {

    /**
     * Each inject overload takes one concrete type, so a screen must be passed as its own class
     * for the right overload to be chosen.
     */
    void inject(LoginActivity loginActivity);

    void inject(LoginRouterHolder loginRouterFragment);

    void inject(LoginWithMagicLinkActivity loginWithMagicLinkActivity);

    void inject(MagicLinkActivity magicLinkActivity);

    void inject(FirstMagicLinkFragment firstMagicLinkFragment);

    void inject(MagicLinkRequestHandler magicLinkRequestHandler);

    void inject(VerifyMsisdnLinkActivity verifyMsisdnLinkActivity);

    void inject(VerifyMsisdnActivity verifyMsisdnActivity);

    /**
     * Accessors for code that is not injected; they return the same types the injected screens
     * receive.
     */
    LoginPresenter loginPresenter();

    MagicLinkHandler magicLinkHandler();

    MagicLinkPresenter2 magicLinkPresenter2();

    MagicLinkPresenter magicLinkPresenter();

    VerifyMsisdnPresenter verifyMsisdnPresenter();

    /**
     * The state machine is reachable here besides the presenters.
     */
    IdentityStateMachine identityStateMachine();
}
