package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import java.util.ArrayList;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

/**
 * A page of the profile update is filled in: save these details; fields are the page's property
 * names.
 */
public class SaveProfileEvent {
    public final ProfilePersonalDetails details;
    public final ArrayList<String> fields;

    public SaveProfileEvent(ProfilePersonalDetails details, ArrayList<String> fields) {
        this.details = details;
        this.fields = fields;
    }
}
