package no.dravanor.loyaltyapp.components.networking2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, for the data sources built on it.
 */
public class NetworkClient {

    private final Context context;

    public NetworkClient(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        return isOnline(context);
    }

    public static boolean isOnline(Context context) {
        return checkNetworkInfo(context, NetworkInfo::isConnected);
    }

    /**
     * Applies the check to the active network; false when there is none.
     */
    public static Boolean checkNetworkInfo(Context context, Function<NetworkInfo, Boolean> check) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && check.apply(info);
    }

    public interface Function<A, B> {
        B apply(A a);
    }
}
