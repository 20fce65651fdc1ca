/*
 * Builds the two consent presenters that LoginStringsFactory and UiStateFactory hand out.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.content.Context;
import no.dravanor.loyaltyapp.components.identity.ConsentsAcceptancePresenter;
import no.dravanor.loyaltyapp.components.identity.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.R;

public class UiModule {
    public ConsentsAcceptancePresenter provideLoginStrings(Context appContext) {
        // Resolves the next and done labels through the given Context, so the labels follow that
        // Context's resource configuration.
        return new ConsentsAcceptancePresenter(appContext.getString(R.string.action_next), appContext.getString(R.string.action_done));
    }

    public ConsentsPresenter provideUiState(IdentityConfig identity) {
        // Returns a new ConsentsPresenter built with no arguments on every call.
        return new ConsentsPresenter();
    }
}
