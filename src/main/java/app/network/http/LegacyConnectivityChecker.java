/*
 * Reports whether the device is online. On every call it asks the given ConnectivityManager for
 * the active network info, and it keeps no cached result.
 */
package app.network.http;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import coil3.network.ConnectivityChecker;

/**
 * Connectivity checker based on the deprecated [NetworkInfo] API.
 *
 * Used on API level 23 and lower.
 */
@SuppressWarnings("deprecation")
@SuppressLint("MissingPermission")
public final class LegacyConnectivityChecker implements ConnectivityChecker {
    public final ConnectivityManager connectivityManager;

    public LegacyConnectivityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public boolean isOnline() {
        // A null result means there is no active network and reports offline. A network that is
        // still connecting counts as online.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
