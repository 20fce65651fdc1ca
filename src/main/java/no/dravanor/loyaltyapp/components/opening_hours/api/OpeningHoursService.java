package no.dravanor.loyaltyapp.components.opening_hours.api;

import no.dravanor.loyaltyapp.components.opening_hours.api.rro.ShoppingMallRRO;
import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The opening hours backend; the path is relative to its base URL.
 */
public interface OpeningHoursService {

    @GET("opening-hours/{shoppingMall}")
    Observable<ShoppingMallRRO> getOpeningHours(@Path("shoppingMall") String shoppingMall);
}
