package no.dravanor.loyaltyapp.components.identity.validation;

import android.content.res.Resources;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import no.dravanor.loyaltyapp.components.identity.errors.ProfileError;
import retrofit2.HttpException;

/**
 * Turns the backend's refusal of a profile into the properties it rejected and the message to show
 * at each: 422 lists them ([{"property": "email", "code": "invalid"}]), 409 means another member
 * has the phone number.
 */
public class ValidationErrorMapper {

    /**
     * The rejected properties; none for any other failure.
     */
    public List<ProfileError> toErrors(Throwable error) {
        if (!(error instanceof HttpException)) {
            return Collections.emptyList();
        }
        HttpException http = (HttpException) error;
        if (http.code() == 409) {
            ProfileError duplicate = new ProfileError();
            duplicate.property = "msisdn";
            duplicate.code = "duplicate";
            return Collections.singletonList(duplicate);
        }
        try {
            return http.code() == 422 ? Arrays.asList(new Gson().fromJson(http.response().errorBody().string(), ProfileError[].class))
                    : Collections.<ProfileError>emptyList();
        } catch (IOException e) {
            return Collections.emptyList();
        }
    }

    public String toMessage(Resources resources, ProfileError error, AuthInterceptor labels) {
        switch (error.code) {
            case "required":
                return resources.getString(R.string.identity_field_required);
            case "duplicate":
                return resources.getString(R.string.identity_duplicated_msisdn_in_community);
            default:
                return resources.getString(R.string.identity_profile_update_property_invalid, labels.getPropertyLabel(error.property));
        }
    }
}
