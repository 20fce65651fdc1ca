package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestEntry;
import no.dravanor.loyaltyapp.components.mvp.MvpView;

/**
 * Drives an interests page: the entries offered, the member's selection, and its submission for
 * the named property.
 */
public interface RegistrationController extends MvpView<InterestsView> {

    void submit(String name, List<InterestEntry> selection);

    void setEntries(List<InterestEntry> entries);

    void setSelection(List<InterestEntry> selection);

    /**
     * Shows the selection set last.
     */
    void restoreSelection();
}
