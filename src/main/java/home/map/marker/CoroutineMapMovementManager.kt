/*
 * Connects a map fragment to callers that want to move, query or convert coordinates on the map.
 * Actions enter through applyOnMap (a single live event observed with the view lifecycle) or
 * forceApplyOnMap (a state flow collected in the view's lifecycle scope). Both paths hand the
 * action to the fragment's onInitialized callback. Listeners registered in setupMap push camera
 * moves, idles, taps and attachment clicks into the LiveData fields and the position flow, while
 * moving and mapFlying track camera motion. Coordinate conversions suspend the caller and queue a
 * callback in pendingConversions, which runPendingConversions later drains against the map.
 */
package home.map.marker

import android.graphics.Point
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.android.ext.getLocationOnScreen as locationOnScreenPoint
import app.map.overlay2.DelegatingOverlay
import app.utils.SingleLiveEvent
import cartography.map.ApiUsageSource
import cartography.map.MapController2
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import actionlogger.MainEventLogger
import map.control.MapController
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toCoordinates
import sollafen.maps.view.MapFragment

class CoroutineMapMovementManager(
    private val mainEventActionLogger: MainEventLogger,
) : MapController {
    companion object {
        /**
         * Starting camera position that seeds both movements and position before the map reports
         * anything.
         */
        val tehran =
            CameraPosition(
                target = LatLng(
                    35.6892,
                    51.3890,
                ),
                zoom = 12.0f,
                bearing = 0.0f,
                tilt = 0.0f,
            )
    }

    /**
     * Set true when a move starts and false on idle; isMapFixed returns its negation.
     */
    private var moving = false

    private val movements =
        MutableLiveData(
            tehran,
        )

    /**
     * Mirrors movements for synchronous reads; the !! holds because movements is built with a
     * non-null initial value.
     */
    private val position = MutableStateFlow(movements.value!!)
    private val touching = MutableStateFlow(false)

    override val mapTouchEvents = MutableLiveData(false)
    override val onMapMoved = MutableLiveData<ApiUsageSource>()
    override val mapTappedEvents = MutableLiveData<LatLng>()
    override val mapMoveCancelled = MutableLiveData<ApiUsageSource>()
    override val mapMoveStarted = MutableLiveData<ApiUsageSource>()
    override val mapIdled = MutableLiveData<ApiUsageSource>()
    override val cameraIdled = MutableLiveData<CameraPosition>()
    override val onAttachmentClicked = MutableLiveData<DelegatingOverlay<*>>()
    /**
     * Becomes true only for moves whose source is ApiUsageSource.API, and mapIdled resets it.
     */
    override val mapFlying: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * As with any LiveData, only the latest action is held until an observer receives it, so two
     * calls before delivery keep just the second.
     */
    private val pendingActions = SingleLiveEvent<(MapController2) -> Unit>()
    /**
     * Holds one forced action until ActionCollector clears it. Because this is a StateFlow,
     * setting the same lambda instance that is already held does not emit again.
     */
    private val pendingAction = MutableStateFlow<((MapController2) -> Unit)?>(null)
    /**
     * Conversion callbacks waiting for a map. They are resolved the next time
     * runPendingConversions runs, either as the posted action or after any other applied action.
     */
    private val pendingConversions = ArrayList<(MapController2) -> Unit>()

    override fun attachTo(
        mapFragment: MapFragment,
        viewLifecycleOwner: LifecycleOwner,
    ) {
        mapFragment.onInitialized {
            setupMap(mapFragment, it)
        }
        // The observer is bound to viewLifecycleOwner, so actions are delivered only while the
        // view lifecycle is active.
        pendingActions.observe(viewLifecycleOwner) {
            applyActionOnMap(mapFragment, it)
        }
        // Collection is cancelled when the view lifecycle is destroyed, and a later attachTo
        // starts a new one.
        viewLifecycleOwner.lifecycleScope.launch {
            pendingAction.filterNotNull().collect(ActionCollector(mapFragment, this@CoroutineMapMovementManager))
        }
    }

    override fun forceApplyOnMap(action: (MapController2) -> Unit) {
        pendingAction.update { action }
    }

    override fun applyOnMap(action: (MapController2) -> Unit) {
        pendingActions.value = action
    }

    override fun detach() {
        // replaces any pending action with one that does nothing
        pendingActions.value = ::noOp
    }

    override fun mapMovementsLiveData(): LiveData<CameraPosition> {
        return movements
    }

    override fun isMapFixed(): Boolean {
        return !moving
    }

    override fun currentLocation(): LatLng {
        return currentPosition().target
    }

    /**
     * The caller stays suspended until the queued callback resumes it. For example, two
     * conversions queued before the map exists are both resumed in a single drain.
     */
    override suspend fun coordinatesToScreen(lng: LatLng): Point =
        suspendCoroutine { cont ->
            pendingConversions.add { map ->
                val screenLocation = map.projectionHandler.toScreenLocation(lng)
                cont.resume(screenLocation)
            }
            // If another applyOnMap replaces this action before delivery, the conversion is still
            // resolved, because applyActionOnMap drains the queue after whatever action runs.
            applyOnMap(::runPendingConversions)
        }

    override fun mapTouchChanged(isTouched: Boolean) {
        touching.update { isTouched }
        mapTouchEvents.value = isTouched
    }

    override fun currentPosition(): CameraPosition {
        return position.value
    }

    /**
     * Converts the view's centre. For example, a view at (100, 200) sized 50×30 gives (125, 215),
     * and odd sizes round down through integer division.
     */
    override suspend fun screenLocationToCoordinates(view: View): Coordinates {
        val topLeftPoint = view.locationOnScreenPoint()
        val x = topLeftPoint.x + view.width / 2
        val y = topLeftPoint.y + view.height / 2
        return screenLocationToCoordinates(Point(x, y))
    }

    override suspend fun screenLocationToCoordinates(point: Point): Coordinates =
        suspendCoroutine { cont ->
            pendingConversions.add { map ->
                val latLng = map.projectionHandler.fromScreenLocation(Point(point.x, point.y))
                cont.resume(latLng.toCoordinates())
            }
            applyOnMap(::runPendingConversions)
        }

    private fun setupMap(
        fragment: MapFragment,
        map: MapController2,
    ) {
        // Runs each time the fragment reports an initialized map. It logs the style load, turns
        // off the location provider, enables the my-location button and wires every map listener
        // into this manager.
        mainEventActionLogger.log(MainEventLogData(MainEventType.MAP_STYLE_LOADED))
        disableLocationUpdates(map)
        map.setMyLocationButtonEnabled(fragment.requireContext(), true)
        map.addOnMoveChangedListener {
            handleMapMoved(map, it)
        }
        map.addOnClickListener(::handleMapTapped)
        map.addOnCameraMoveCancelledListener(::handleMapMoveCancelled)
        map.addOnCameraMoveStartedListener(::handleMapMoveStarted)
        map.addOnIdleListener {
            handleMapIdled(map, it)
        }
        map.addOnAttachmentClickedListener { handleAttachmentClicked(it) }
    }

    private fun handleAttachmentClicked(it: DelegatingOverlay<*>) {
        onAttachmentClicked(it)
    }

    /**
     * The position is updated before cameraIdled is set, so a cameraIdled observer that calls
     * currentPosition sees the new camera.
     */
    override fun onCameraIdled(cameraPosition: CameraPosition) {
        updatePosition(cameraPosition)
        cameraIdled.value = cameraPosition
    }

    private fun handleMapIdled(
        map: MapController2,
        it: ApiUsageSource,
    ) {
        mapIdled(
            cameraMoveSource = it,
            cameraPosition = map.cameraPosition,
        )
    }

    private fun handleMapMoveStarted(it: ApiUsageSource) {
        mapMoveStarted(it)
    }

    private fun handleMapMoveCancelled(it: ApiUsageSource) {
        mapMoveCancelled(it)
    }

    private fun handleMapTapped(it: LatLng) {
        mapTappedEvents.value = it
    }

    private fun handleMapMoved(
        map: MapController2,
        it: ApiUsageSource,
    ) {
        notifyMapMoved(
            cameraMoveSource = it,
            position = map.cameraPosition,
        )
    }

    private fun disableLocationUpdates(map: MapController2) {
        map.updateLocationProvider(false)
    }

    internal fun mapIdled(
        cameraMoveSource: ApiUsageSource,
        cameraPosition: CameraPosition,
    ) {
        // Observers of mapIdled are notified before moving and mapFlying are cleared.
        mapIdled.value = cameraMoveSource
        moving = false
        mapFlying.update { false }
        onCameraIdled(cameraPosition)
    }

    private fun mapMoveCancelled(it: ApiUsageSource) {
        mapMoveCancelled.value = it
    }

    private fun mapMoveStarted(it: ApiUsageSource) {
        mapMoveStarted.value = it
        moving = true
        // Gesture-driven moves set moving but leave mapFlying false.
        if (it == ApiUsageSource.API) {
            mapFlying.update { true }
        }
    }

    internal fun onAttachmentClicked(it: DelegatingOverlay<*>) {
        onAttachmentClicked.value = it
    }

    private fun applyActionOnMap(
        fragment: MapFragment,
        action: (MapController2) -> Unit,
    ) {
        // Draining after the action also resolves any conversions the action itself queued.
        fragment.onInitialized {
            action(it)
            runPendingConversions(it)
        }
    }

    internal fun notifyMapMoved(
        cameraMoveSource: ApiUsageSource,
        position: CameraPosition,
    ) {
        onMapMoved.value = cameraMoveSource
        updatePosition(position)
    }

    /**
     * Writes both the flow and the LiveData. The LiveData write uses setValue, which must run on
     * the main thread.
     */
    internal fun updatePosition(position: CameraPosition) {
        this.position.update { position }
        movements.value = position
    }

    /**
     * Target of the reference that detach posts.
     */
    private fun noOp(map: MapController2) {
    }

    private fun runPendingConversions(map: MapController2) {
        // The queue is copied and cleared before any callback runs, so entries added while
        // callbacks run are not iterated here and wait for the next drain.
        val actions = pendingConversions.toList()
        pendingConversions.clear()
        actions.forEach { it(map) }
    }

    /**
     * Forwards each non-null forced action from pendingAction to the map once the fragment
     * supplies it.
     */
    private class ActionCollector(
        private val fragment: MapFragment,
        private val manager: CoroutineMapMovementManager,
    ) :
        FlowCollector<(MapController2) -> Unit> {
        override suspend fun emit(value: (MapController2) -> Unit) {
            fragment.onInitialized {
                applyPendingAction(value, manager, it)
            }
        }

        companion object {
            private fun applyPendingAction(
                value: (MapController2) -> Unit,
                manager: CoroutineMapMovementManager,
                it: MapController2,
            ) {
                // runs the action, then clears the pending one
                value(it)
                // Resetting to null makes filterNotNull skip this state. It also lets a later
                // forceApplyOnMap with the same lambda instance emit again, because the held value
                // has changed.
                manager.pendingAction.update { null }
            }
        }
    }
}
