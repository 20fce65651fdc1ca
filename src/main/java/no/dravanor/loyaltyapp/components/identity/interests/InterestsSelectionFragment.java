package no.dravanor.loyaltyapp.components.identity.interests;

/**
 * The member's interests as a page of the profile and of the profile update.
 */
public class InterestsSelectionFragment extends InterestsBaseFragment {
}
