/*
 * Declares the map surface the app controls: reading its config and camera position, styling it,
 * moving the camera, placing markers and registering input listeners. Camera, long-click and POI
 * listeners come as add/remove pairs of function types, while markers are attached as whole
 * MapMarker objects but detached by a String tag.
 */
package app.bridge

import app.flags.LatLng
import app.map2.CameraMoveReason
import app.map2.MapCameraPosition
import app.map2.MapCameraUpdate
import app.map2.MapConfig
import app.map2.MapLayersState
import app.map2.MapMarker
import app.map2.MapPoi

/**
 * The map the app draws on: configuration, camera, style, markers and listeners.
 */
interface MapController {
    val mapConfig: MapConfig
    val cameraPosition: MapCameraPosition
    /**
     * The block is given this controller as its receiver, so it can call the other members
     * directly.
     */
    fun onInitialized(onInitialized: MapController.() -> Unit)
    fun configureMap(configuration: MapConfig)
    fun setMapStyle(styleUrl: String, onStyleLoaded: () -> Unit)
    fun toggleUserLocationMarker(visible: Boolean)
    /**
     * Each listener receives the new camera position together with the reason it moved.
     */
    fun addOnMoveChangedListener(listener: (MapCameraPosition, CameraMoveReason) -> Unit)
    fun removeOnMoveChangedListener(listener: (MapCameraPosition, CameraMoveReason) -> Unit)
    fun moveCamera(cameraUpdate: MapCameraUpdate)
    /**
     * durationMs is nullable, so callers may pass no duration.
     */
    fun animateCamera(cameraUpdate: MapCameraUpdate, durationMs: Int?)
    fun setPadding(top: Int, start: Int, bottom: Int, end: Int)
    fun setCameraPadding(top: Int, start: Int, bottom: Int, end: Int)
    fun updateMapStateLayering(mapState: MapLayersState)
    fun attach(marker: MapMarker)
    fun detach(markerTag: String)
    fun detachAllContains(markerTag: String)
    fun addLongClickListener(listener: (LatLng) -> Unit)
    fun removeLongClickListener(listener: (LatLng) -> Unit)
    fun addPoiClickListener(listener: (MapPoi) -> Unit)
    fun removePoiClickListener(listener: (MapPoi) -> Unit)
    fun addAttachmentClickListener(listener: (String) -> Unit)
    fun onLocationUpdate(location: LatLng)
    fun clickCompass()
}
