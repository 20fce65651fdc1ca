/*
 * Holds the screen's activity as an AppCompatActivity; the constructor cast throws
 * ClassCastException for any other kind of Activity.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import android.app.Activity;

public class ShopCollectionActivityModule {
    private final android.support.v7.app.AppCompatActivity activity;

    public ShopCollectionActivityModule(Activity activity) {
        this.activity = (android.support.v7.app.AppCompatActivity) activity;
    }

    public android.support.v7.app.AppCompatActivity activity() {
        return this.activity;
    }
}
