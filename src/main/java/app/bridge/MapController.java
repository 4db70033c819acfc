/*
 * Contract for driving a map view. Callers read its configuration and camera position, apply a
 * style, padding, camera moves and layer state, and attach or detach markers by tag. They also
 * register Kotlin function-type listeners for camera moves, long clicks, POI clicks and attachment
 * clicks.
 */
package app.bridge;

import app.flags.LatLng;
import app.map2.CameraMoveReason;
import app.map2.MapCameraPosition;
import app.map2.MapCameraUpdate;
import app.maps.MapConfig;
import app.map2.MapLayersState;
import app.map2.MapMarker;
import app.map2.MapPoi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface MapController {
    MapConfig getMapConfig();
    MapCameraPosition getCameraPosition();

    /**
     * The callback receives this controller, typed as MapController, so initialization code can
     * configure it directly.
     */
    void onInitialized(Function1<? super MapController, Unit> onInitialized);

    void configureMap(MapConfig configuration);

    void setMapStyle(String styleUrl, Function0<Unit> onStyleLoaded);

    void toggleUserLocationMarker(boolean visible);

    void addOnMoveChangedListener(Function2<? super MapCameraPosition, ? super CameraMoveReason, Unit> listener);

    void removeOnMoveChangedListener(Function2<? super MapCameraPosition, ? super CameraMoveReason, Unit> listener);

    void moveCamera(MapCameraUpdate cameraUpdate);

    /**
     * durationMs is a boxed Integer, so null is a legal argument; what it means is left to
     * implementations.
     */
    void animateCamera(MapCameraUpdate cameraUpdate, Integer durationMs);

    void setPadding(int top, int start, int bottom, int end);

    void setCameraPadding(int top, int start, int bottom, int end);

    void updateMapStateLayering(MapLayersState mapState);

    void attach(MapMarker marker);

    void detach(String markerTag);
    void detachAllContains(String markerTag);

    void addLongClickListener(Function1<? super LatLng, Unit> listener);

    void removeLongClickListener(Function1<? super LatLng, Unit> listener);

    void addPoiClickListener(Function1<? super MapPoi, Unit> listener);

    void removePoiClickListener(Function1<? super MapPoi, Unit> listener);

    void addAttachmentClickListener(Function1<? super String, Unit> listener);


    void onLocationUpdate(LatLng location);

    void clickCompass();
}
