/*
 * Maps a form field identifier to the drawable id of its icon, falling back to a default profile
 * icon for any other identifier.
 */
package no.dravanor.loyaltyapp.components.identity;

public class IdentityFacadeImpl implements IdentityFacade {
    /**
     * Holds no state, so every instance returns the same ids.
     */
    public IdentityFacadeImpl() {}

    @Override
    public int getIconResource(String identifier) {

        // Matching is exact and case-sensitive, so "Email" gets the default icon; a null
        // identifier makes the String switch throw NullPointerException.
        switch (identifier) {
            case "first_name":
                return AppResources.Drawables.ic_first_name;
            case "last_name":
                return AppResources.Drawables.ic_last_name;
            case "birthday":
                return AppResources.Drawables.ic_birthday;
            case "gender":
                return AppResources.Drawables.ic_gender;
            case "email":
                return AppResources.Drawables.ic_email;
            case "zip_code":
                return AppResources.Drawables.ic_zip_code;
            case "address":
                return AppResources.Drawables.ic_address;
            case "password":
                return AppResources.Drawables.ic_password;
            case "interests":
                return AppResources.Drawables.ic_interests;
            case "msisdn":
                return AppResources.Drawables.ic_msisdn;
            default:
                return AppResources.Drawables.ic_profile_default;
        }
    }
}
