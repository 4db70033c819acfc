package app.map;

import com.mapbox.maps.Style;

import kotlin.jvm.functions.Function2;

import attachment.Attachment;

import attribution.AttributionConfig;

import mapconfig.MapConfig;

import projection.ProjectionHandler;

import app.map.camera.CameraMoveSource;
import app.map.camera.CameraPosition;
import app.map.camera.CameraUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sollafen.maps.models.location.MapLatLng;

/**
 * Interface for controlling map interactions and state.
 * Provides methods for managing map configuration, camera, attachments, and event listeners.
 */
public interface MapController {
    /**
     * Configures the map with the provided [MapConfig].
     *
     * @param config [MapConfig] that represents map configuration items
     */
    void configureMap(MapConfig config);

    /**
     * Returns the current [MapConfig].
     *
     * @return [MapConfig]
     */
    MapConfig getMapConfig();

    /**
     * Sets the map style to the specified URI and applies a callback.
     *
     * @param uri MapBox style URI to be set
     * @param callback Callback that receives the map [Style]
     */
    void setMapStyle(String uri, Function1<? super Style, Unit> callback);

    /**
     * Sets map padding on all sides.
     *
     * @param left Padding size on the left side
     * @param top Padding size on the top side
     * @param right Padding size on the right side
     * @param bottom Padding size on the bottom side
     */
    void setMapPadding(int left, int top, int right, int bottom);

    /**
     * Sets the user location marker on the map at the specified position.
     *
     * @param location Requested position for user marker
     */
    void setUserLocation(MapLatLng location);

    /**
     * Enables or disables user location marker visibility.
     *
     * @param state Boolean flag enabling/disabling visibility
     */
    void toggleUserLocationMarker(boolean state);

    /**
     * Enables or disables map visibility.
     *
     * @param state Boolean flag enabling/disabling visibility
     */
    void toggleMapVisibility(boolean state);

    /**
     * Updates attribution configuration using the provided block.
     *
     * @param block Lambda applied to the [AttributionConfig]
     */
    void updateAttributionConfig(Function1<? super AttributionConfig, Unit> block);

    /**
     * Registers a callback to be invoked with this controller once the map is initialized.
     *
     * @param callback Lambda to invoke when map is ready
     */
    void onInitialized(Function1<? super MapController, Unit> callback);

    /**
     * Attach new [Attachment] for the map.
     *
     * @param entry [Attachment]
     */
    void attach(Attachment entry);

    /**
     * Detach a specific [Attachment] from the map.
     *
     * @param entry [Attachment]
     */
    void detach(Attachment entry);

    /**
     * Detach all current [Attachment] entries from the map.
     */
    void clearCurrentAttachments();

    /**
     * Adds a listener that gets notified when the map camera is idle.
     *
     * @param listener Lambda to be invoked with current camera position
     */
    void addOnCameraIdled(Function1<? super CameraPosition, Unit> listener);

    /**
     * Removes a listener previously added via [addOnCameraIdled].
     *
     * @param listener Lambda to be removed
     */
    void removeOnCameraIdled(Function1<? super CameraPosition, Unit> listener);

    /**
     * Adds a listener that gets notified when the camera moves.
     *
     * @param listener Lambda to be notified with current camera position and move source
     */
    void addOnMoveChangedListener(Function2<? super CameraPosition, ? super CameraMoveSource, Unit> listener);

    /**
     * Removes a listener previously added via [addOnMoveChangedListener].
     *
     * @param listener Lambda to be removed
     */
    void removeOnMoveChangedListener(Function2<? super CameraPosition, ? super CameraMoveSource, Unit> listener);

    /**
     * Returns the current camera position.
     *
     * @return Current [CameraPosition]
     */
    CameraPosition getCameraPosition();

    /**
     * Moves the camera to the position described by the update.
     *
     * @param update [CameraUpdate] describing new position
     */
    void moveCamera(CameraUpdate update);

    /**
     * Animates the camera to the specified position over the given duration.
     *
     * @param update [CameraUpdate] describing target position
     * @param duration Animation duration
     */
    void animateCamera(CameraUpdate update, Integer duration);

    /**
     * Adds a listener that gets notified when an attachment is clicked.
     *
     * @param listener Lambda to be notified with clicked [Attachment]
     */
    void addOnAttachmentClickListener(Function1<? super Attachment, Unit> listener);

    /**
     * Removes a listener previously added via [addOnAttachmentClickListener].
     *
     * @param listener Lambda to be removed
     */
    void removeOnAttachmentClickListener(Function1<? super Attachment, Unit> listener);

    /**
     * Returns the map's [ProjectionHandler].
     *
     * @return [ProjectionHandler]
     */
    ProjectionHandler getProjectionHandler();
}
