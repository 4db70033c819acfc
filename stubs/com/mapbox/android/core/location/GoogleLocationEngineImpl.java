/*
 * Stand-in for the Mapbox core library's Google location engine (mapbox-android-core 4.0.0 is the one version a
 * reachable registry serves). That build calls Play services' FusedLocationProviderClient as a class, which it has not
 * been since Play services location 21 (the version the app builds with), so the first location request threw
 * IncompatibleClassChangeError. This one hands the same requests to the fused client through its current interface.
 * It stands before the library's copy on the class path (the build compiles stubs/ with the app).
 */
package com.mapbox.android.core.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

@SuppressLint("MissingPermission")
class GoogleLocationEngineImpl implements LocationEngineImpl<LocationCallback> {
    private final FusedLocationProviderClient fusedLocationProviderClient;

    GoogleLocationEngineImpl(FusedLocationProviderClient fusedLocationProviderClient) {
        this.fusedLocationProviderClient = fusedLocationProviderClient;
    }

    GoogleLocationEngineImpl(Context context) {
        this(LocationServices.getFusedLocationProviderClient(context));
    }

    @Override
    public LocationCallback createListener(final LocationEngineCallback<LocationEngineResult> callback) {
        return new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                callback.onSuccess(LocationEngineResult.create(result.getLocations()));
            }
        };
    }

    @Override
    public void getLastLocation(final LocationEngineCallback<LocationEngineResult> callback) {
        fusedLocationProviderClient.getLastLocation()
            .addOnSuccessListener(location -> callback.onSuccess(LocationEngineResult.create(location)))
            .addOnFailureListener(callback::onFailure);
    }

    @Override
    public void requestLocationUpdates(LocationEngineRequest request, LocationCallback listener, Looper looper) {
        fusedLocationProviderClient.requestLocationUpdates(toGmsRequest(request), listener, looper);
    }

    @Override
    public void requestLocationUpdates(LocationEngineRequest request, PendingIntent pendingIntent) {
        fusedLocationProviderClient.requestLocationUpdates(toGmsRequest(request), pendingIntent);
    }

    @Override
    public void removeLocationUpdates(LocationCallback listener) {
        if (listener != null) fusedLocationProviderClient.removeLocationUpdates(listener);
    }

    @Override
    public void removeLocationUpdates(PendingIntent pendingIntent) {
        if (pendingIntent != null) fusedLocationProviderClient.removeLocationUpdates(pendingIntent);
    }

    private static LocationRequest toGmsRequest(LocationEngineRequest request) {
        return new LocationRequest.Builder(toGmsPriority(request.getPriority()), request.getInterval())
            .setMinUpdateIntervalMillis(request.getFastestInterval())
            .setMinUpdateDistanceMeters(request.getDisplacement())
            .setMaxUpdateDelayMillis(request.getMaxWaitTime())
            .build();
    }

    private static int toGmsPriority(int priority) {
        switch (priority) {
            case LocationEngineRequest.PRIORITY_HIGH_ACCURACY: return Priority.PRIORITY_HIGH_ACCURACY;
            case LocationEngineRequest.PRIORITY_BALANCED_POWER_ACCURACY: return Priority.PRIORITY_BALANCED_POWER_ACCURACY;
            case LocationEngineRequest.PRIORITY_LOW_POWER: return Priority.PRIORITY_LOW_POWER;
            default: return Priority.PRIORITY_PASSIVE;
        }
    }
}
