/*
 * Contract for GPS and location-permission state. Callers read the current status through the two
 * boolean getters, or register listeners for user location, permission and GPS changes, each with
 * a matching remove method. The start, stop and destroy methods drive its lifecycle.
 */
package app.bridge;

import app.location10.GpsStatusListener;
import app.location10.PermissionStatusListener;
import app.location10.UserLocationListener;

public interface GpsLocationBridge {
    boolean getCurrentGpsStatus();
    boolean getCurrentPermissionStatus();

    void showTurnOnGpsLocation();
    void openGpsSettings();

    void addOnUserLocationChange(UserLocationListener listener);
    void removeOnUserLocationChange(UserLocationListener listener);

    void addOnPermissionStatusChange(PermissionStatusListener listener);
    void removeOnPermissionStatusChange(PermissionStatusListener listener);
    void onPermissionStatusReceived();
    void addOnGpsStatusChange(GpsStatusListener listener);
    void removeOnGpsStatusChange(GpsStatusListener listener);
    void onGpsStatusReceived();

    void start();

    void stop();

    void destroy();
}
