package no.dravanor.loyaltyapp.components.coupons.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import no.dravanor.loyaltyapp.components.coupons.api.model.ActiveCategoriesResponse;
import no.dravanor.loyaltyapp.components.coupons.api.model.UseCouponResponse;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Client for Coupons service.
 */
public interface CouponsApi {

    /**
     * Retrieves a list of users active categories and coupons.
     *
     * @param request data to access the required resource
     * @return list of categories and their respective coupons that the user has access to
     */
    @POST("/offers/getactive")
    rx.Observable<Response<ActiveCategoriesResponse>> listCouponCategories(@Body CategoriesRequest request);

    /**
     * Activates a coupon for the specified user.
     *
     * @param request the details required to activate a coupon for a specified user
     * @return a response containing the activation date
     */
    @POST("/offers/useoffer")
    rx.Observable<Response<UseCouponResponse>> activateCoupon(@Body UseCouponRequest request);

    /**
     * Request body for both endpoints. The SerializedName values are the JSON keys. Renaming a
     * Java field leaves the body unchanged, but changing an annotation changes it.
     */
    class CategoriesRequest {
        @SerializedName("external_id") @Expose final int externalId;
        @SerializedName("person_id") @Expose final int personId;
        @SerializedName("apiKey") @Expose final String apiKey;

        public CategoriesRequest(int externalId, int personId, String apiKey) {
            this.externalId = externalId;
            this.personId = personId;
            this.apiKey = apiKey;
        }

        /**
         * Both ids are sent as 0 rather than left out, because int fields cannot be null.
         */
        public CategoriesRequest(String apiKey) {
            this.externalId = 0;
            this.personId = 0;
            this.apiKey = apiKey;
        }
    }

    /**
     * Gson also writes the inherited fields. This body therefore carries external_id, person_id
     * and apiKey in addition to offerId.
     */
    class UseCouponRequest extends CategoriesRequest {

        @SerializedName("offerId") @Expose final String couponId;

        public UseCouponRequest(int externalId, int personId, String apiKey, String couponId) {
            super(externalId, personId, apiKey);
            this.couponId = couponId;
        }
    }
}
