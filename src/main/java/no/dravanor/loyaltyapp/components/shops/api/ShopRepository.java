/*
 * Holds the shop list behind a cache. getShops serves the cache and falls back to ShopRemoteSource
 * when the read fails, and getShop filters that list by id. setFavourite sends favourite changes
 * straight to ShopApi on the IO scheduler. The cache comes from the inherited createCache and can
 * be checked or emptied through hasCachedShops and clearCache.
 */
package no.dravanor.loyaltyapp.components.shops.api;

import io.reactivex.functions.Predicate;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.networking2.BaseDataSource;
import no.dravanor.loyaltyapp.components.networking2.CacheEmptyException;
import no.dravanor.loyaltyapp.components.networking2.CacheStore;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

public final class ShopRepository extends BaseDataSource {

    /**
     * getShops treats a CacheEmptyException thrown by get as a cache miss.
     */
    private final CacheStore<List<Shop>> cache;
    private final ShopRemoteSource remoteSource;
    private final ShopApi api;

    public final io.reactivex.Completable setFavourite(String shopId, boolean favourite) {

        Intrinsics.checkParameterIsNotNull(shopId, "shopId");
        // subscribeOn moves the request onto an IO thread; neither the cached list nor any Shop's
        // favourite flag is updated in this method.
        io.reactivex.Completable completable = this.api.updateFavouriteStatus(shopId, favourite).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(completable, "api.updateFavouriteStatu\u2026scribeOn(Schedulers.io())");
        return completable;

    }

    // Serves the cached shops, falling back to the network when the cache is empty.
    public final Single<List<Shop>> getShops() {

        Single<List<Shop>> single = null;

        try {

            // The cache is read when getShops is called, not when the Single is subscribed, so a
            // Single that is held and subscribed later still emits this earlier snapshot.
            List<Shop> shops = this.cache.get();
            single = Single.just(shops);
            Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(cache.get())");

        } catch (CacheEmptyException e){
            // On a miss the network Single is returned as it is; nothing in this method stores its
            // result in the cache.
            single = this.remoteSource.refreshToken();
        }

        return single;

    }

    public final Single<Shop> getShop(String id) {

        Intrinsics.checkParameterIsNotNull(id, "id");
        // Shops are emitted in list order and the first one whose id equals id is taken, so
        // duplicate ids resolve to the earliest entry. With no match, or an empty list,
        // firstOrError signals NoSuchElementException.
        Single<Shop> single = this.getShops()
                .flattenAsObservable((io.reactivex.functions.Function)ShopListMapper.INSTANCE)
                .filter((Predicate)(new ShopRepository.ShopIdPredicate(id)))
                .firstOrError();
        Intrinsics.checkExpressionValueIsNotNull(single, "getShops()\n            .\u2026          .firstOrError()");
        return single;
    }

    public final boolean hasCachedShops() {
        CacheStore cacheStore = this.cache;
        Intrinsics.checkExpressionValueIsNotNull(cacheStore, "cache");
        return !cacheStore.isEmpty();
    }

    public final void clearCache() {
        this.cache.clear();
    }

    public ShopRepository(NetworkClient networkController, RefreshTokenDelegate refreshTokenDelegate, ShopApi api)  {
        super(networkController);
        Intrinsics.checkParameterIsNotNull(networkController, "networkController");
        Intrinsics.checkParameterIsNotNull(refreshTokenDelegate, "refreshTokenDelegate");
        Intrinsics.checkParameterIsNotNull(api, "api");
        this.api = api;
        this.cache = this.createCache();
        // The remote source gets the same api instance that setFavourite uses.
        this.remoteSource = new ShopRemoteSource(api, refreshTokenDelegate);
    }

    private static final class ShopIdPredicate<T> implements Predicate<Shop> {

        final String id;

        @Override
        public final boolean test(Shop it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // id is non-null (checked in getShop) and areEqual tolerates null, so a shop with a
            // null id never matches.
            return Intrinsics.areEqual(it.getId(), this.id);
        }

        ShopIdPredicate(String id) {
            this.id = id;
        }
    }


}
