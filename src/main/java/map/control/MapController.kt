package map.control

import android.graphics.Point
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng

import cartography.map.ApiUsageSource
import cartography.map.MapController2

import app.map.overlay2.DelegatingOverlay

import kotlin.Unit

import sollafen.maps.view.MapFragment

import taxi.tap30.passenger.domain.entity.Coordinates

import kotlinx.coroutines.flow.StateFlow

/**
 * Controller interface for managing map interactions and state
 */
interface MapController {
    /**
     * Unlike the LiveData streams below, this is a StateFlow. A new collector gets the current
     * value at once, and an equal value is not emitted twice in a row.
     */
    val mapFlying: StateFlow<Boolean>

    /**
     * Attaches a MapFragment and its lifecycle owner to the controller
     * @param fragment The MapFragment to attach
     * @param lifecycleOwner The lifecycle owner for the attachment
     */
    fun attachTo(mapFragment: MapFragment, viewLifecycleOwner: LifecycleOwner)

    /**
     * Detaches the current fragment and lifecycle owner
     */
    fun detach()

    /**
     * Applies an action on the map
     * @param action The action to perform on the map
     */
    fun applyOnMap(action: MapController2.() -> Unit)

    /**
     * Forces an action on the map
     * @param action The action to perform on the map
     */
    fun forceApplyOnMap(action: MapController2.() -> Unit)

    /**
     * Returns the current camera position
     */
    fun currentPosition(): CameraPosition

    /**
     * Returns the current location coordinates
     */
    fun currentLocation(): LatLng

    /**
     * @return true if the map is in a fixed state
     */
    fun isMapFixed(): Boolean

    /**
     * Processes a camera idle event
     * @param position The camera position when idle
     */
    fun onCameraIdled(cameraPosition: CameraPosition)

    /**
     * LiveData for camera idle events
     */
    val cameraIdled: LiveData<CameraPosition>

    /**
     * LiveData for map idle events
     */
    val mapIdled: LiveData<ApiUsageSource>

    /**
     * LiveData for map touch events
     */
    val mapTouchEvents: LiveData<Boolean>

    /**
     * LiveData for map tap events
     */
    val mapTappedEvents: LiveData<LatLng>

    /**
     * Updates the map touch state
     * @param touchState true if map is being touched
     */
    fun mapTouchChanged(isTouched: Boolean)

    /**
     * LiveData for map movement events
     */
    fun mapMovementsLiveData(): LiveData<CameraPosition>

    /**
     * LiveData for map moving events
     */
    val onMapMoved: LiveData<ApiUsageSource>

    /**
     * LiveData for map move started events
     */
    val mapMoveStarted: LiveData<ApiUsageSource>

    /**
     * LiveData for map move cancelled events
     */
    val mapMoveCancelled: LiveData<ApiUsageSource>

    /**
     * LiveData for overlay attachment click events
     */
    val onAttachmentClicked: LiveData<DelegatingOverlay<*>>

    /**
     * Converts map coordinates to screen location
     * @param coordinates The map coordinates
     */
    suspend fun coordinatesToScreen(lng: LatLng): Point

    /**
     * Converts screen location to map coordinates
     * @param screenLocation The screen point
     */
    suspend fun screenLocationToCoordinates(point: Point): Coordinates

    /**
     * Converts a view's screen location to map coordinates
     * @param view The view to locate
     */
    suspend fun screenLocationToCoordinates(view: View): Coordinates
}
