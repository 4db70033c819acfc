/*
 * Builds a connectivity observer for a context and falls back to one that always reports online
 * when observation can't be set up. Callers therefore always get a usable observer and never see a
 * registration failure.
 */
package app.network4;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import app.network4.ConnectivityObserver.ConnectivityListener;
import image.request.LogSink;
import image.request.LogUtils;
import image.request.PermissionUtils;

public final class ConnectivityObserverKt {
    public static final ConnectivityObserver NetworkObserver(final Context context, ConnectivityListener listener, LogSink logSink) {
        ConnectivityObserver observer;
        ConnectivityManager service = ContextCompat.getSystemService(context, ConnectivityManager.class);
        // A missing ConnectivityManager and a denied ACCESS_NETWORK_STATE permission both lead to
        // the fallback; the permission is checked only when the service exists.
        if (service == null || !PermissionUtils.isPermissionGranted(context, "android.permission.ACCESS_NETWORK_STATE")) {
            // The warning is written only when a sink is given and its level is 5 or lower.
            if (logSink != null && logSink.getLevel() <= 5) {
                String str1 = "NetworkObserver";
                logSink.log(str1, 5, "Unable to register network observer.", null);
            }
            return new AlwaysOnlineObserver();
        }
        try {
            observer = new ConnectivityManagerObserver(service, listener);
        } catch (Exception e) {
            if (logSink != null) {
                LogUtils.log(logSink, "NetworkObserver", new RuntimeException("Failed to register network observer.", e));
            }
            observer = new AlwaysOnlineObserver();
        }
        return observer;
    }
}
