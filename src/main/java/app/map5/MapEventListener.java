/*
 * Extends CameraListener and restates its four methods, then adds a name and two callbacks,
 * onMapInitialized and onMapReady, each of which is handed the MapController2.
 */
package app.map5;

import com.zalrerex.cartographer.CameraPosition;

import cartography.map.ApiUsageSource;
import cartography.map.MapController2;

public interface MapEventListener extends CameraListener {
    @Override
    boolean isListeningMapEvents();

    String name();

    @Override
    void onCameraIdle(ApiUsageSource apiUsageSource);

    @Override
    void onCameraMove(CameraPosition cameraPosition, ApiUsageSource apiUsageSource);

    @Override
    void onCameraMoveStarted(ApiUsageSource apiUsageSource);

    void onMapInitialized(MapController2 mapController);

    void onMapReady(MapController2 mapController);
}
