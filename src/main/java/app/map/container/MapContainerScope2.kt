/*
 * Wraps a map controller so a composable scope can register markers and listeners and later undo
 * all of them. Each add or attach call is recorded in an immutable list and forwarded to the
 * wrapped controller; remove and detach calls update the list the same way. clearAll replays the
 * recorded entries as removals, and destroyMapScope runs clearAll and then the single destroy
 * callback. Calls that touch none of this state are forwarded unchanged.
 */
package app.map.container

import app.bridge.MapController
import app.flags.LatLng as LatLng2
import app.map2.CameraMoveReason
import app.map2.MapCameraPosition
import app.map2.MapCameraUpdate
import app.map2.MapConfig as MapConfig2
import app.map2.MapLayersState
import app.map2.MapMarker
import app.map2.MapPoi

class MapContainerScope2(private val mapContainerView: MapController) : MapController,
    MapContainerScope {

    /**
     * Lists are replaced, never mutated, on each change; a lambda added twice is recorded twice,
     * and each removal drops only the first equal entry.
     */
    private var attachments = emptyList<MapMarker>()
    private var moveChangedListeners = emptyList<(MapCameraPosition, CameraMoveReason) -> Unit>()
    private var longClickListeners = emptyList<(LatLng2) -> Unit>()
    private var poiClickListeners = emptyList<(MapPoi) -> Unit>()
    /**
     * Holds only the last action given to onMapDestroyed; the default does nothing.
     */
    private var destroyCallback: () -> Unit = { emptyInitCallback() }

    private fun emptyInitCallback() {}
    private fun emptyDestroyCallback() {}

    /**
     * Not recorded here, so clearAll and destroyMapScope leave this listener on the wrapped
     * controller.
     */
    override fun addAttachmentClickListener(action: (String) -> Unit) {
        mapContainerView.addAttachmentClickListener(action)
    }

    override fun addLongClickListener(action: (LatLng2) -> Unit) {
        longClickListeners = longClickListeners + action
        mapContainerView.addLongClickListener(action)
    }

    override fun addOnMoveChangedListener(action: (MapCameraPosition, CameraMoveReason) -> Unit) {
        moveChangedListeners = moveChangedListeners + action
        mapContainerView.addOnMoveChangedListener(action)
    }

    override fun addPoiClickListener(action: (MapPoi) -> Unit) {
        poiClickListeners = poiClickListeners + action
        mapContainerView.addPoiClickListener(action)
    }

    override fun animateCamera(
        mapCameraUpdate: MapCameraUpdate,
        duration: Int?
    ) {
        mapContainerView.animateCamera(mapCameraUpdate, duration)
    }

    /**
     * Runs the block at once, with this wrapper as both receiver and argument, so markers and
     * listeners it registers are tracked for cleanup.
     */
    override fun applyOnMap(runOnLoaded: MapContainerScope.(map: MapController) -> Unit) {
        runOnLoaded.invoke(this, this)
    }

    override fun attach(attachment: MapMarker) {
        attachments = attachments + attachment
        mapContainerView.attach(attachment)
    }

    /**
     * Removes each recorded item from the wrapped controller, then empties the lists; items added
     * straight to the wrapped controller are not touched.
     */
    fun clearAll() {
        attachments.forEach { mapContainerView.detach(it.id) }
        moveChangedListeners.forEach { mapContainerView.removeOnMoveChangedListener(it) }
        longClickListeners.forEach { mapContainerView.removeLongClickListener(it) }
        poiClickListeners.forEach { mapContainerView.removePoiClickListener(it) }

        attachments = emptyList()
        moveChangedListeners = emptyList()
        longClickListeners = emptyList()
        poiClickListeners = emptyList()
    }

    override fun clickCompass() {
        mapContainerView.clickCompass()
    }

    override fun configureMap(mapConfig: MapConfig2) {
        mapContainerView.configureMap(mapConfig)
    }

    /**
     * clearAll runs before the callback, and the callback is then swapped for a no-op so a second
     * call only clears.
     */
    fun destroyMapScope() {
        clearAll()
        destroyCallback.invoke()
        destroyCallback = { emptyDestroyCallback() }
    }

    override fun detach(attachmentId: String) {
        // Matches the whole id exactly, unlike detachAllContains.
        attachments = attachments.filterNot { it.id == attachmentId }
        mapContainerView.detach(attachmentId)
    }

    override fun detachAllContains(id: String) {
        // Substring match: for id "pin", markers with ids "pin-1" and "startpin" are both dropped,
        // locally and on the wrapped controller.
        attachments = attachments.filterNot { it.id.contains(id) }
        mapContainerView.detachAllContains(id)
    }

    /**
     * Read through to the wrapped controller on each access; nothing is cached.
     */
    override val cameraPosition: MapCameraPosition get() = mapContainerView.cameraPosition
    override val mapConfig: MapConfig2 get() = mapContainerView.mapConfig

    override fun moveCamera(mapCameraUpdate: MapCameraUpdate) {
        mapContainerView.moveCamera(mapCameraUpdate)
    }

    override fun onInitialized(action: (MapController) -> Unit) {
        mapContainerView.onInitialized(action)
    }

    override fun onLocationUpdate(latLng: LatLng2) {
        mapContainerView.onLocationUpdate(latLng)
    }

    /**
     * Replaces any earlier destroy action instead of adding to it.
     */
    override fun onMapDestroyed(action: () -> Unit) {
        destroyCallback = action
    }

    override fun removeLongClickListener(action: (LatLng2) -> Unit) {
        // Lambdas compare by identity, so removal needs the same instance that was added.
        longClickListeners = longClickListeners - action
        mapContainerView.removeLongClickListener(action)
    }

    override fun removeOnMoveChangedListener(action: (MapCameraPosition, CameraMoveReason) -> Unit) {
        moveChangedListeners = moveChangedListeners - action
        mapContainerView.removeOnMoveChangedListener(action)
    }

    override fun removePoiClickListener(action: (MapPoi) -> Unit) {
        poiClickListeners = poiClickListeners - action
        mapContainerView.removePoiClickListener(action)
    }

    override fun setCameraPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        mapContainerView.setCameraPadding(left, top, right, bottom)
    }

    override fun setMapStyle(
        url: String,
        onStyleLoaded: () -> Unit
    ) {
        mapContainerView.setMapStyle(url, onStyleLoaded)
    }

    override fun setPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        mapContainerView.setPadding(left, top, right, bottom)
    }

    override fun toggleUserLocationMarker(visible: Boolean) {
        mapContainerView.toggleUserLocationMarker(visible)
    }

    override fun updateMapStateLayering(mapLayersState: MapLayersState) {
        mapContainerView.updateMapStateLayering(mapLayersState)
    }
}
