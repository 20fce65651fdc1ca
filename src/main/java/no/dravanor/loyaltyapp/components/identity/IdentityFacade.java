package no.dravanor.loyaltyapp.components.identity;

/**
 * Maps a form field identifier to an icon drawable resource id.
 */
public interface IdentityFacade {
    /**
     * Returns resource ID for identity attribute icons
     *
     * @param identifier - unique identifier representing field in form, for which resource needs to be found
     *
     * @return identity attribute icon resource id
     */
    int getIconResource(String identifier);
}
