package no.dravanor.loyaltyapp.components.shops.api;

import b.c.d.p;
import b.c.w;

import d.d.b.h_2;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.networking2.BaseDataSource;
import no.dravanor.loyaltyapp.components.networking2.CacheEmptyException;
import no.dravanor.loyaltyapp.components.networking2.CacheStore;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

public final class ShopRepository extends BaseDataSource {

    private final CacheStore<List<Shop>> cache;
    private final ShopRemoteSource remoteSource;
    private final ShopApi api;

    /**
     * Only the API is told about the change. The cached shop list is not updated here, so cached
     * favourite flags can differ until clearCache runs.
     */
    public final b.c.b_2 setFavourite(String shopId, boolean favourite) {

        h_2.b(shopId, "shopId");
        b.c.b_2 completable = this.api.updateFavouriteStatus(shopId, favourite).b(b.c.j.a_2.b());
        h_2.a(completable, "api.updateFavouriteStatu\u2026scribeOn(Schedulers.io())");
        return completable;

    }

    // Serves the cached shops, falling back to the network when the cache is empty.
    public final w<List<Shop>> getShops() {

        w<List<Shop>> single = null;

        try {

            List<Shop> shops = this.cache.get();
            single = w.a(shops);
            h_2.a(single, "Single.just(cache.get())");

        } catch (CacheEmptyException e){
            // The network result is returned to the caller but is not written into the cache by
            // this method.
            single = this.remoteSource.refreshToken();
        }

        return single;

    }

    /**
     * The search goes through getShops, so a cached list is searched first. A missing id ends in
     * firstOrError, never in a null shop.
     */
    public final w<Shop> getShop(String id) {

        h_2.b(id, "id");
        w<Shop> single = this.getShops()
                .a((b.c.d.g_2)ShopListMapper.INSTANCE)
                .filter((p)(new ShopRepository.ShopIdPredicate(id)))
                .firstOrError();
        h_2.a(single, "getShops()\n            .\u2026          .firstOrError()");
        return single;
    }

    public final boolean hasCachedShops() {
        CacheStore cacheStore = this.cache;
        h_2.a(cacheStore, "cache");
        return !cacheStore.isEmpty();
    }

    public final void clearCache() {
        this.cache.clear();
    }

    public ShopRepository(NetworkClient networkController, RefreshTokenDelegate refreshTokenDelegate, ShopApi api)  {
        super(networkController);
        h_2.b(networkController, "networkController");
        h_2.b(refreshTokenDelegate, "refreshTokenDelegate");
        h_2.b(api, "api");
        this.api = api;
        this.cache = this.createCache();
        this.remoteSource = new ShopRemoteSource(api, refreshTokenDelegate);
    }

    /**
     * Keeps only shops whose getId equals the requested id.
     */
    private static final class ShopIdPredicate<T> implements p<Shop> {

        final String id;

        @Override
        public final boolean a(Shop it) {
            h_2.b(it, "it");
            return h_2.a((Object) it.getId(), (Object) this.id);
        }

        ShopIdPredicate(String id) {
            this.id = id;
        }
    }


}
