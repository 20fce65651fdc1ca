/*
 * Exposes the AppCompatActivity held by a ShopCollectionActivityModule as a Dagger Factory; the
 * component wires it as its first provider.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopActivityFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ShopCollectionActivityModule module;

    static {
        $assertionsOff = true;
    }

    public ShopActivityFactory(ShopCollectionActivityModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    /**
     * Returns the same activity instance on every call, since the module keeps it in a final
     * field; a null activity is rejected with NullPointerException.
     */
    public android.support.v7.app.AppCompatActivity provideActivity() {
        return Preconditions.checkNotNull(this.module.activity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<android.support.v7.app.AppCompatActivity> create(ShopCollectionActivityModule module) {
        return new ShopActivityFactory(module);
    }

    @Override
    public Object get() {
        return provideActivity();
    }
}
