/*
 * Stateless test, shared through a single instance, that a NetworkInfo is a connected Wi-Fi
 * network. DeviceInfo passes it to NetworkClient to judge the Wi-Fi state.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.device;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

final class WifiConnectedPredicate implements NetworkClient.Function<NetworkInfo, Boolean> {

    private static final WifiConnectedPredicate INSTANCE = new WifiConnectedPredicate();

    private WifiConnectedPredicate() {
    }

    public static NetworkClient.Function<NetworkInfo, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(NetworkInfo networkInfo) {
        // A Wi-Fi network that is still connecting yields false.
        return networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected();
    }

}
