/*
 * Pairs a gender's API value with its localized label and builds the selectable list from a
 * TextProvider. retrieveAvailableGenders asks for the "man" and "woman" keys in that order and
 * adds an option only when the provider returns a non-null label, so the list can hold zero, one
 * or two entries.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.localization.TextProvider;

public class GenderOption {
    private String apiName;
    private String displayName;



    public GenderOption(final String apiName, final String displayName) {
        this.apiName = apiName;
        this.displayName = displayName;
    }

    public static List<GenderOption> retrieveAvailableGenders(TextProvider textProvider) {
        List<GenderOption> genders = new ArrayList<>();

        String manDisplayName = textProvider.getText("man");

        if (manDisplayName != null) {
            genders.add(new GenderOption("man", manDisplayName));
        }


        String womanDisplayName = textProvider.getText("woman");

        if (womanDisplayName != null) {
            genders.add(new GenderOption("woman", womanDisplayName));
        }

        return genders;
    }

    public String getApiName() {
        return apiName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
