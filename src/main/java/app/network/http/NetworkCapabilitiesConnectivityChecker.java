package app.network.http;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.RequiresApi;

import coil3.network.ConnectivityChecker;

/**
 * Connectivity checker using NetworkCapabilities.
 *
 * This implementation:
 * - Uses the NetworkCapabilities API of the active network
 * - Checks for NET_CAPABILITY_INTERNET
 *
 * ## Permission Requirements
 * Same as the legacy implementation: requires ACCESS_NETWORK_STATE permission.
 */
@RequiresApi(23)
@SuppressLint("MissingPermission")
public final class NetworkCapabilitiesConnectivityChecker implements ConnectivityChecker {
    public final ConnectivityManager connectivityManager;

    public NetworkCapabilitiesConnectivityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public boolean isOnline() {
        Network network = connectivityManager.getActiveNetwork();
        // getActiveNetwork can return null when there is no default network.
        // getNetworkCapabilities then yields null, which is treated as offline.
        NetworkCapabilities activeNetworkCapabilities = connectivityManager.getNetworkCapabilities(network);
        // Only the INTERNET capability is checked, not validation, so a network that declares
        // internet access counts as online even if it is unreachable.
        return activeNetworkCapabilities != null && 
               activeNetworkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
