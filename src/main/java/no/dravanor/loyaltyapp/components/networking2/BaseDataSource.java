package no.dravanor.loyaltyapp.components.networking2;

import java.net.ConnectException;

import rx.Observable;
import rx.functions.Func0;

/**
 * Base of the remote data sources: requests run only when the device is online, and a result can
 * be kept in a {@link CacheStore}.
 */
public class BaseDataSource {

    private final NetworkClient networkClient;

    public BaseDataSource(NetworkClient networkClient) {
        this.networkClient = networkClient;
    }

    /**
     * Calls the request on subscription when online, else emits a ConnectException.
     */
    protected <T> Observable<T> withDataSourceAvailabilityCheck(Func0<Observable<T>> request) {
        return Observable.defer(() -> networkClient.isOnline()
                ? request.call()
                : Observable.<T>error(new ConnectException("No network connection")));
    }

    /**
     * Emits the cached value, or requests it and saves the result in the cache.
     */
    protected <T> Observable<T> withCache(CacheStore<T> cache, Func0<Observable<T>> request) {
        return Observable.defer(() -> {
            try {
                return Observable.just(cache.get());
            } catch (CacheEmptyException e) {
                return withDataSourceAvailabilityCheck(request).doOnNext(cache::save);
            }
        });
    }

    protected <T> CacheStore<T> createCache() {
        return new CacheStore<>();
    }
}
