/*
 * The device's Google Play services, which a phone has and Robolectric doesn't: a plain stand-in, applied to every
 * Robolectric run (the start command, the drive tool and the tests) through
 * META-INF/services/org.robolectric.internal.ShadowProvider. Play services report themselves available, and the
 * fused location provider hands on the platform LocationManager's fixes (the ones the drive tool's `location`
 * gives the device), as Play services do on a phone. Nothing else of Play services is rebuilt.
 */
package taxi.tap30.passenger.launcher;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DeviceOrientationListener;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Robolectric loads this provider and replaces the two listed classes with the shadow classes
 * below.
 */
public class PlayServicesDevice implements ShadowProvider {
    @Override
    public void reset(ClassTracker tracker) {}

    @Override
    public String[] getProvidedPackageNames() {
        // Classes in these packages are instrumented, which lets the shadows listed in getShadows
        // take effect.
        return new String[] {"com.google.android.gms.common", "com.google.android.gms.location"};
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        // Each entry maps a real class name to its shadow, given by name because the real classes
        // are not referenced directly.
        return Arrays.asList(
            new AbstractMap.SimpleEntry<>("com.google.android.gms.common.GooglePlayServicesUtilLight", ShadowPlayServicesUtil.class.getName()),
            new AbstractMap.SimpleEntry<>("com.google.android.gms.location.LocationServices", ShadowLocationServices.class.getName()));
    }

    /** Play services are installed and up to date, unless a test takes them off the device for itself. */
    @Implements(className = "com.google.android.gms.common.GooglePlayServicesUtilLight", isInAndroidSdk = false)
    public static class ShadowPlayServicesUtil {
        /**
         * Public and static so a test can set it false; the resetter sets it back to true after
         * each test.
         */
        public static boolean installed = true;

        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return installed ? 0 : 1; // ConnectionResult.SUCCESS, SERVICE_MISSING
        }

        @Resetter
        public static void reset() {
            installed = true;
        }
    }

    @Implements(className = "com.google.android.gms.location.LocationServices", isInAndroidSdk = false)
    public static class ShadowLocationServices {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            // Each call builds a new client; they share the static listener map and the
            // application's LocationManager.
            return new FusedClient(context);
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            // An activity is handled like any context, since the client only keeps the application
            // context's LocationManager.
            return new FusedClient(activity);
        }
    }

    /** The fused provider over the platform's: the newest fix of the GPS and network providers, and their updates. */
    static class FusedClient implements FusedLocationProviderClient {
        /**
         * Keyed by the caller's callback or listener and static, so updates requested through one
         * client can be removed through another instance from a later
         * getFusedLocationProviderClient call.
         */
        private static final Map<Object, LocationListener> listeners = new HashMap<>();
        private final LocationManager manager;

        FusedClient(Context context) {
            // Taken from the application context, so every client uses the same platform
            // LocationManager.
            manager = context.getApplicationContext().getSystemService(LocationManager.class);
        }

        /**
         * Picks the most recent last-known fix among the enabled GPS and network providers, or
         * null if neither has one. For example, GPS at time 1000 and network at 2000 give the
         * network fix. On equal times the GPS fix is kept, because only a strictly later time
         * replaces it.
         */
        private Location newest() {
            Location best = null;
            for (String provider : Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                Location l = manager.isProviderEnabled(provider) ? manager.getLastKnownLocation(provider) : null;
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            return best;
        }

        /**
         * Registers one platform listener with both providers, at the request's interval and zero
         * minimum distance. Delivery goes through the given looper, or the main looper when none
         * is given, as with the executor overloads.
         */
        private Task<Void> listen(Object key, LocationRequest request, Looper looper, LocationListener delivered) {
            // A request for n updates gets n fixes, whichever provider gives them (a one-fix request gets one).
            int[] left = {request.getMaxUpdates()};
            // The counter counts down per delivered fix. With maxUpdates 2, a GPS fix and then a
            // network fix are both passed on, the count reaches 0 and stop removes the listener
            // from both providers. Once the count is 0, later fixes are dropped and stop is called
            // again.
            LocationListener listener = l -> { if (left[0] > 0 && left[0]-- > 0) delivered.onLocationChanged(l); if (left[0] == 0) stop(key); };
            listeners.put(key, listener);
            for (String provider : Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                // Fixes from either provider go to the same listener, so both count against one
                // budget.
                manager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, listener, looper != null ? looper : Looper.getMainLooper());
            }
            return Tasks.forResult(null);
        }

        private Task<Void> stop(Object key) {
            // Removing an unknown key yields null and leaves the manager untouched; the task
            // succeeds either way.
            LocationListener listener = listeners.remove(key);
            if (listener != null) manager.removeUpdates(listener);
            return Tasks.forResult(null);
        }

        /**
         * Answers immediately with newest(), which may be null.
         */
        @Override public Task<Location> getLastLocation() { return Tasks.forResult(newest()); }
        @Override public Task<Location> getLastLocation(LastLocationRequest request) { return getLastLocation(); }
        /**
         * Priority and cancellation token are ignored; the current location is the newest
         * last-known fix.
         */
        @Override public Task<Location> getCurrentLocation(int priority, CancellationToken token) { return getLastLocation(); }
        @Override public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) { return getLastLocation(); }
        @Override public Task<LocationAvailability> getLocationAvailability() {
            // Availability is not modelled, so callers get a failed task.
            return Tasks.forException(new UnsupportedOperationException("not part of this stand-in"));
        }

        @Override public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            // Each platform fix is wrapped as a one-element LocationResult.
            return listen(callback, request, looper, l -> callback.onLocationResult(LocationResult.create(Arrays.asList(l))));
        }
        @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
            // The null looper means fixes arrive on the main looper and are then handed to the
            // executor.
            return listen(callback, request, null, l -> executor.execute(() -> callback.onLocationResult(LocationResult.create(Arrays.asList(l)))));
        }
        @Override public Task<Void> requestLocationUpdates(LocationRequest request, com.google.android.gms.location.LocationListener listener, Looper looper) {
            return listen(listener, request, looper, listener::onLocationChanged);
        }
        @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, com.google.android.gms.location.LocationListener listener) {
            return listen(listener, request, null, l -> executor.execute(() -> listener.onLocationChanged(l)));
        }
        @Override public Task<Void> removeLocationUpdates(LocationCallback callback) { return stop(callback); }
        @Override public Task<Void> removeLocationUpdates(com.google.android.gms.location.LocationListener listener) { return stop(listener); }

        /**
         * Failed task carrying UnsupportedOperationException, shared by the calls below that have
         * no platform equivalent here.
         */
        private static <T> Task<T> unsupported() {
            return Tasks.forException(new UnsupportedOperationException("not part of this stand-in"));
        }
        @Override public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) { return unsupported(); }
        @Override public Task<Void> removeLocationUpdates(PendingIntent intent) { return unsupported(); }
        /**
         * Nothing is batched, so there is nothing to flush and the task succeeds at once.
         */
        @Override public Task<Void> flushLocations() { return Tasks.forResult(null); }
        @Override public Task<Void> setMockMode(boolean mock) { return unsupported(); }
        @Override public Task<Void> setMockLocation(Location location) { return unsupported(); }
        @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest r, Executor e, DeviceOrientationListener l) { return unsupported(); }
        @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest r, DeviceOrientationListener l, Looper looper) { return unsupported(); }
        @Override public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener l) { return unsupported(); }
        /**
         * Throws at once, unlike the others, because this method returns a key and not a task.
         */
        @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { throw new UnsupportedOperationException("not part of this stand-in"); }
    }
}
