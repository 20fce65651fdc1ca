package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import no.dravanor.loyaltyapp.components.opening_hours.api.rro.ShoppingMallRRO;

/**
 * Which shopping mall the screen shows, and the mall's hours as last loaded, kept on the device so
 * they can be shown without a network.
 */
public class ShoppingMallRepository {

    private final SharedPreferences preferences;
    private final String shoppingMall;
    private final Gson gson = new Gson();

    public ShoppingMallRepository(Context context, String shoppingMall) {
        this.preferences = context.getSharedPreferences("opening_hours", Context.MODE_PRIVATE);
        this.shoppingMall = shoppingMall;
    }

    public String getShoppingMall() {
        return shoppingMall;
    }

    /** Null until the hours were loaded once. */
    public ShoppingMallRRO getSaved() {
        return gson.fromJson(preferences.getString(shoppingMall, null), ShoppingMallRRO.class);
    }

    public void save(ShoppingMallRRO mall) {
        preferences.edit().putString(shoppingMall, gson.toJson(mall)).apply();
    }
}
