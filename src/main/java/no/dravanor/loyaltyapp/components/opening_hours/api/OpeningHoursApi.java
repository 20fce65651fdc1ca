/*
 * Wraps the Retrofit opening hours service so that each request first passes the base data
 * source's availability check.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api;

import no.dravanor.loyaltyapp.components.networking2.BaseDataSource;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;
import no.dravanor.loyaltyapp.components.opening_hours.api.rro.ShoppingMallRRO;
import rx.Observable;

/**
 * Asks the opening hours backend, when the device is online, for a shopping mall's hours.
 */
public class OpeningHoursApi extends BaseDataSource {

    private final OpeningHoursService service;

    public OpeningHoursApi(NetworkClient networkClient, OpeningHoursService service) {
        super(networkClient);
        this.service = service;
    }

    public Observable<ShoppingMallRRO> getOpeningHours(String shoppingMall) {
        // The call is handed over as a lambda, so the service request is only built when the check
        // invokes it; the mall name becomes the path segment.
        return withDataSourceAvailabilityCheck(() -> service.getOpeningHours(shoppingMall));
    }
}
