/*
 * Contract for turn-by-turn navigation. Callers set it up and initialize it, then show a route
 * preview or active navigation from a RoutesModel. It reports progress, maneuvers, matched and raw
 * locations, speed info, route index, off-route events and camera state to registered listeners,
 * each with a matching remove method. It also takes location updates and lifecycle events from
 * outside, adjusts route display and camera behaviour, and can run with a replayer.
 */
package app.bridge;

import androidx.lifecycle.Lifecycle;

import app.flags.UserLocation;
import app.map.style.RouteStyleConfig;
import app.map2.CameraMode;
import app.navigation11.ManeuverListener;
import app.navigation11.MatchedLocationListener;
import app.navigation11.OffRouteListener;
import app.navigation11.RawLocationListener;
import app.navigation11.RouteIndexListener;
import app.navigation11.RouteProgressListener;
import app.navigation11.SpeedInfoListener;
import app.navigation11.StateChangeListener;
import app.navigation10.RoutesModel;

import kotlinx.coroutines.flow.StateFlow;

public interface NavigationController {
    void setup();
    void init();

    void finish();
    void setupWithReplayer(boolean shouldUse);
    void changeReplayerSpeed(float speed);
    void onLifecycleEventChange(Lifecycle.Event lifecycleEvent);

    /**
     * Location arrives here as a UserLocation, while MapController.onLocationUpdate takes a
     * LatLng.
     */
    void onLocationUpdate(UserLocation location);
    void addSpeedInfoChangeListener(SpeedInfoListener listener);

    void removeOnSpeedInfoChangeListener(SpeedInfoListener listener);

    void showPreview(RoutesModel routesModel);

    void showNavigation(RoutesModel routesModel);

    void hidePreview();

    void hideNavigation();

    void addOnNavigationCameraStateChangeListener(StateChangeListener listener);

    void removeOnNavigationCameraStateChangeListener(StateChangeListener listener);

    /**
     * Padding here is given as doubles, unlike the int padding on MapController.
     */
    void setPadding(double top, double start, double bottom, double end);

    void addOnProgressChangedListener(RouteProgressListener listener);

    void removeOnProgressChangedListener(RouteProgressListener listener);

    void addOnManeuversUpdateListener(ManeuverListener listener);

    void removeOnManeuversUpdateListener(ManeuverListener listener);

    void addOnMatchedLocationListener(MatchedLocationListener listener);

    void removeOnMatchedLocationListener(MatchedLocationListener listener);

    void addOnRawLocationListener(RawLocationListener listener);

    void removeOnRawLocationListener(RawLocationListener listener);

    void updatePuckShadow(boolean shouldShow);

    void toggleRouteArrowVisibility(boolean shouldShow);

    void toggleAlternativeRoutesVisibility(boolean shouldShow);

    void setNavigationCamera(CameraMode cameraMode);

    void addOnRouteIndexChangeListener(RouteIndexListener listener);

    void removeOnRouteIndexChangeListener(RouteIndexListener listener);

    void addOnOffRouteListener(OffRouteListener listener);

    void removeOnOffRouteListener(OffRouteListener listener);

    void updateSelectedRoute(String geometry);
    void styleChanged(boolean isDark, RouteStyleConfig mapboxNightStyleUrl);
    void updateDistanceBasedDenoiseEnabled(boolean isMockGps);
    /**
     * The selected route geometry is exposed as a StateFlow of String, so it always holds a
     * current value that collectors receive on subscription. updateSelectedRoute takes geometry in
     * the same String form.
     */
    StateFlow<String> getSelectedRouteGeometry();
    void updateFollowingZoom(double zoom);
    void updateFollowingPitch(double pitch);
}
