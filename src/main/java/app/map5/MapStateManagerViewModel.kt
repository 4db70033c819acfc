/*
 * Exposes map configuration and style to the UI and forwards each MapController member it
 * overrides to the injected mapMovementManager unchanged. At construction it starts collecting the
 * repository's map-config flow on the IO dispatcher and pushes each emitted value into a private
 * MutableStateFlow on the UI dispatcher, which observers read through mapConfigFlow. Until the
 * first emission, observers see MapConfig(false). The delegation lets this ViewModel stand
 * wherever a MapController is expected while the underlying manager keeps the map state.
 */
package app.map5

import android.graphics.Point
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.dispatch.CoroutineDispatcherProvider
import app.map.overlay2.DelegatingOverlay
import app.state4.AppConfigRepository
import app.architecture.DefaultViewModel
import app.ride8.GetMapStyleUseCase
import cartography.map.ApiUsageSource
import cartography.map.MapController2
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import map.control.MapController
import sollafen.maps.view.MapFragment
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.MapStyle

class MapStateManagerViewModel(
    private val mapMovementManager: MapController,
    private val appRepository: AppConfigRepository,
    private val mapStyleUseCase: GetMapStyleUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : DefaultViewModel(), MapController {

    private val mutableMapConfig = MutableStateFlow(MapConfig(false))
    /**
     * Read-only view of the mutable state, so only the init collector writes configuration.
     */
    val mapConfigFlow: StateFlow<MapConfig> = mutableMapConfig
    /**
     * Fetched once at construction, unlike mapStyle, which calls the use case on every read.
     */
    val mapStyleState = appRepository.getMapStyleState()

    init {
        launch {
            withContext(coroutineDispatcherProvider.ioDispatcher()) {
                // Any exception thrown while collecting is captured by runCatching and discarded,
                // ending collection; mapConfigFlow then keeps its last value.
                runCatching {
                    appRepository.getMapConfigFlow().collect { flow ->
                        withContext(uiDispatcher()) {
                            // The lambda ignores the previous value, so each emission replaces the
                            // config whole.
                            mutableMapConfig.update { flow }
                        }
                    }
                }
            }
        }
    }

    val mapStyle: MapStyle
        get() = mapStyleUseCase.execute()

    /**
     * From here down, each member passes straight to mapMovementManager with no added logic, so
     * behaviour, threading and suspension come from that implementation.
     */
    override fun applyOnMap(action: MapController2.() -> Unit) {
        mapMovementManager.applyOnMap(action)
    }

    override fun attachTo(mapFragment: MapFragment, viewLifecycleOwner: LifecycleOwner) {
        mapMovementManager.attachTo(mapFragment, viewLifecycleOwner)
    }

    override suspend fun coordinatesToScreen(lng: LatLng): Point {
        return mapMovementManager.coordinatesToScreen(lng)
    }

    override fun currentLocation(): LatLng {
        return mapMovementManager.currentLocation()
    }

    override fun currentPosition(): CameraPosition {
        return mapMovementManager.currentPosition()
    }

    override fun detach() {
        mapMovementManager.detach()
    }

    override fun forceApplyOnMap(action: MapController2.() -> Unit) {
        mapMovementManager.forceApplyOnMap(action)
    }

    /**
     * These getters return whatever the delegate currently exposes; nothing is wrapped or cached
     * here.
     */
    override val cameraIdled: LiveData<CameraPosition>
        get() = mapMovementManager.cameraIdled

    override val mapFlying: StateFlow<Boolean>
        get() = mapMovementManager.mapFlying

    override val mapIdled: LiveData<ApiUsageSource>
        get() = mapMovementManager.mapIdled

    override val mapMoveCancelled: LiveData<ApiUsageSource>
        get() = mapMovementManager.mapMoveCancelled

    override val mapMoveStarted: LiveData<ApiUsageSource>
        get() = mapMovementManager.mapMoveStarted

    override val mapTappedEvents: LiveData<LatLng>
        get() = mapMovementManager.mapTappedEvents

    override val mapTouchEvents: LiveData<Boolean>
        get() = mapMovementManager.mapTouchEvents

    override val onAttachmentClicked: LiveData<DelegatingOverlay<*>>
        get() = mapMovementManager.onAttachmentClicked

    override val onMapMoved: LiveData<ApiUsageSource>
        get() = mapMovementManager.onMapMoved

    override fun isMapFixed(): Boolean {
        return mapMovementManager.isMapFixed()
    }

    override fun mapMovementsLiveData(): LiveData<CameraPosition> {
        return mapMovementManager.mapMovementsLiveData()
    }

    override fun mapTouchChanged(isTouched: Boolean) {
        mapMovementManager.mapTouchChanged(isTouched)
    }

    override fun onCameraIdled(cameraPosition: CameraPosition) {
        mapMovementManager.onCameraIdled(cameraPosition)
    }

    override suspend fun screenLocationToCoordinates(point: Point): Coordinates {
        return mapMovementManager.screenLocationToCoordinates(point)
    }

    /**
     * Neither conversion overload does work here; the point or view is passed to the delegate as
     * given.
     */
    override suspend fun screenLocationToCoordinates(view: View): Coordinates {
        return mapMovementManager.screenLocationToCoordinates(view)
    }
}
