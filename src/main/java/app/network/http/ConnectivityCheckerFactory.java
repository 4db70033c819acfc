package app.network.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import coil3.network.ConnectivityChecker;

import network.cache.PermissionChecker;

/**
 * Factory for creating version-specific connectivity check implementations.
 *
 * This class selects the appropriate implementation based on:
 * 1. Required permissions (ACCESS_NETWORK_STATE)
 * 2. Android API level
 * 3. Exceptions during initialization
 */
public final class ConnectivityCheckerFactory {

    /**
     * Creates the appropriate ConnectivityChecker implementation based on available permissions
     * and device capabilities.
     *
     * Selection logic:
     * 1. Checks if the ConnectivityManager is available and ACCESS_NETWORK_STATE permission is granted
     * 2. If either is missing, returns ONLINE
     * 3. If exception occurs during initialization, returns ONLINE
     * 4. Above API 23, returns NetworkCapabilitiesConnectivityChecker
     * 5. Otherwise, returns LegacyConnectivityChecker
     *
     * @param context The context used to access system services
     * @return A ConnectivityChecker implementation appropriate for the current device
     */
    public static ConnectivityChecker ConnectivityChecker(Context context) {
        // The application context keeps the lookup independent of the lifetime of any Activity
        // that called this.
        Context appContext = context.getApplicationContext();
        
        // Get connectivity service
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(appContext, ConnectivityManager.class);
        
        // Without the manager or ACCESS_NETWORK_STATE no check can run, so everything is reported
        // online rather than blocking requests.
        if (connectivityManager == null || !PermissionChecker.isPermissionGranted(appContext, android.Manifest.permission.ACCESS_NETWORK_STATE)) {
            return ConnectivityChecker.ONLINE;
        }
        
        try {
            // The comparison is strictly greater than M (23), so API 23 itself gets the legacy
            // checker.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                return new NetworkCapabilitiesConnectivityChecker(connectivityManager);
            } else {
                return new LegacyConnectivityChecker(connectivityManager);
            }
        } catch (Exception e) {
            // Any failure while constructing a checker also falls back to always-online.
            return ConnectivityChecker.ONLINE;
        }
    }
}
