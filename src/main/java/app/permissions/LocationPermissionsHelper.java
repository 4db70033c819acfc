/*
 * Wraps a Mapbox PermissionsManager behind app-level types: the constructor and setListener adapt
 * a PermissionsCallback into the library listener, instance methods forward permission requests
 * and results to that manager, and static methods query grant state and accuracy for a Context. A
 * typical flow calls requestLocationPermissions, then forwards the activity's
 * onRequestPermissionsResult here so the manager can report to the callback.
 */
package app.permissions;

import android.app.Activity;
import android.content.Context;

import com.mapbox.common.location.compat.permissions.PermissionsManager;

public class LocationPermissionsHelper {

    public enum AccuracyAuthorization {
        NONE,
        PRECISE,
        APPROXIMATE
    }

    public final PermissionsManager permissionsManager;
    /**
     * Kept in step with the manager's listener only through setListener; assigning this field
     * directly does not change what the manager notifies.
     */
    public PermissionsCallback listener;

    public LocationPermissionsHelper(PermissionsCallback listener) {
        this.listener = listener;
        this.permissionsManager =
                PermissionsManagerFactory.create(PermissionsListenerAdapter.adapt(listener));
    }

    public static AccuracyAuthorization accuracyAuthorization(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        // The library enum is mapped to the nested enum by constant name; a null result stays
        // null.
        PermissionsManager.AccuracyAuthorization authorization =
                PermissionsManager.accuracyAuthorization(context);
        return PermissionsListenerAdapter.toAccuracyAuthorization(authorization);
    }

    public static boolean areLocationPermissionsGranted(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        return PermissionsManager.areLocationPermissionsGranted(context);
    }

    public static boolean areRuntimePermissionsRequired() {
        return PermissionsManager.areRuntimePermissionsRequired();
    }

    public static boolean isBackgroundLocationPermissionGranted(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        return PermissionsManager.isBackgroundLocationPermissionGranted(context);
    }

    public PermissionsCallback getListener() {
        return listener;
    }

    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void requestLocationPermissions(Activity activity) {
        permissionsManager.requestLocationPermissions(activity);
    }

    public void setListener(PermissionsCallback listener) {
        // Passing null clears the manager's listener, because the adapter turns null into null.
        this.listener = listener;
        permissionsManager.setListener(PermissionsListenerAdapter.adapt(listener));
    }
}
