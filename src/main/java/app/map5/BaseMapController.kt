/*
 * Turns a map's lifecycle and camera callbacks into START, PAUSE and FINISH move events on a
 * MapEventBus, and holds camera commands until the map is ready. The host delivers callbacks
 * through lifecycleListener: onMapInitialized resolves mapInitialized, and onMapReady re-enables
 * events and resolves mapReady and _mapLoaded. The deferred helpers attach blocks to those
 * promises. During a gesture or animation, onCameraMoveStarted sends START, onCameraMove records
 * target and zoom, and onCameraIdle sends PAUSE and then schedules FINISH, which a new move start
 * cancels. The listeningMapEvents flag is toggled by the move options and by reset, and the
 * listener reports it through isListeningMapEvents.
 */
package app.map5

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import app.android.ext.getTypeName
import app.android.ext.postDelayed
import app.events.PromiseImpl
import app.events2.MapEventBus
import app.view.util.isNotNull
import app.view.util.emptyCallback
import cartography.map.AnimationCallback
import cartography.map.ApiUsageSource
import cartography.map.CameraUpdate
import cartography.map.MapController2
import cartography.map.ScreenProjection
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.MapMoveEvent
import taxi.tap30.passenger.domain.entity.MapMoveEventType
import taxi.tap30.passenger.domain.entity.plus
import taxi.tap30.passenger.domain.entity.toCoordinates

abstract class BaseMapController {
    /**
     * Set by move start and by each camera move, and cleared on idle; idle does nothing unless it
     * is true.
     */
    private var isMoving: Boolean = false
    /**
     * Last target and zoom seen by onCameraMove. Every move event is built from whatever these
     * hold when it fires, so START may carry values from an earlier move.
     */
    private var cameraTarget: LatLng? = null
    private var cameraZoom: Float = 0f
    /**
     * Pending 200 ms delay of the latest animateTo; disposing it drops that animation before it
     * starts.
     */
    private var timerDisposable:Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * Replaced by reset, so view and later deferred calls use the map only after the next
     * onMapReady; mapInitialized is never replaced.
     */
    private var mapReady = PromiseImpl<MapController2>()
    private var mapInitialized = PromiseImpl<MapController2>()
    /**
     * Main-looper handler that carries the delayed FINISH; clearing its queue cancels that FINISH.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var moveEvents = MapEventBus()

    val tap30MapLifecycleListener: MapEventListener
        get() = lifecycleListener

    private var listeningMapEvents = true

    private val lifecycleListener = object : MapEventListener {
        // Set by onMapInitialized or onMapReady. Because it is lateinit, a camera idle or
        // move-start callback that arrives before either of them throws.
        private lateinit var tap30Map: MapController2

        override fun isListeningMapEvents(): Boolean = listeningMapEvents

        override fun name(): String {
            return this@BaseMapController.getTypeName()
        }

        override fun onCameraIdle(reason: ApiUsageSource) {
            this@BaseMapController.onCameraIdle(reason, tap30Map.projectionHandler)
        }

        override fun onCameraMove(cameraPosition: CameraPosition, reason: ApiUsageSource) {
            this@BaseMapController.onCameraMove(cameraPosition, reason)
        }

        override fun onCameraMoveStarted(reason: ApiUsageSource) {
            this@BaseMapController.onCameraMoveStarted(reason, tap30Map.projectionHandler)
        }

        override fun onMapInitialized(map: MapController2) {
            this.tap30Map = map
            mapInitialized.resolve(map)
        }

        @SuppressLint("MissingPermission")
        override fun onMapReady(map: MapController2) {
            this.tap30Map = map
            // Events are turned back on here, so the disable left by reset is lifted when a map
            // becomes ready again.
            resumeMapEvents()
            mapReady.resolve(map)
            _mapLoaded.resolve(map)
        }
    }

    private var _mapLoaded = PromiseImpl<MapController2>()

    open fun onViewAttached(view: MapController2) {

    }

    open fun onViewDetached() {
    }

    private val animationCallback = object : AnimationCallback {
        override fun onCancel() {
            enableMapEvents()
        }

        override fun onFinish() {
            enableMapEvents()
        }
    }

    fun animateTo(
        latLng: LatLng,
        zoom: Float? = null,
        listener: AnimationCallback? = null,
        propagate: Boolean = true,
        disableTouch: Boolean = false,
        duration: Int? = 400
    ) {
        // Nothing happens until mapReady resolves, and each call queues its own block.
        deferred { controller, map ->
            val update = if (zoom != null) {
                CameraUpdate.newLatLngZoom(latLng, zoom)
            } else {
                CameraUpdate.newLatLng(latLng)
            }
            // The earlier pending animation is dropped first, so its doOnDispose re-enable runs
            // before this call may disable events, not after.
            controller.timerDisposable?.dispose()
            controller.timerDisposable = null
            // With propagate off, events are muted now and turned back on by
            // animationCallback, on cancel or finish, or when the pending timer is disposed.
            if (!propagate) {
                controller.disableMapEvents()
            }
            var callback: AnimationCallback = emptyCallback()
            if (!propagate) {
                // disable map event then enable
                callback = callback.plus(controller.animationCallback)
            }
            if (listener != null) {
                callback = callback.plus(listener)
            }

            // The animation starts only after 200 ms. A second animateTo inside that window
            // disposes this timer, so only the newer animation runs. Errors are only printed.
            controller.timerDisposable = Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnDispose {
                    if (!propagate) {
                        controller.enableMapEvents()
                    }
                }
                .subscribe(
                    {
                        // duration defaults to 400 and may be null; it is passed to animate
                        // unchanged.
                        map.camera.animate(update, duration, callback)
                    },
                    {
                        it.printStackTrace()
                    }
                )
        }
    }

    /**
     * Hands block to mapReady.then, which calls it with this controller and the resolved map.
     */
    fun deferred(block: (BaseMapController, MapController2) -> Unit) {
        mapReady.then { map ->
            block(this, map)
        }
    }

    fun deferredApply(block: MapController2.() -> Unit) {
        deferred { _, map ->
            block(map)
        }
    }

    fun deferredApplyOnInitialize(block: MapController2.() -> Unit) {
        deferredOnInitialized { _, map ->
            block(map)
        }
    }

    fun deferredOnInitialized(block: (BaseMapController, MapController2) -> Unit) {
        mapInitialized.then { map ->
            block(this, map)
        }
    }

    fun mapConfigUpdated(mapConfig: MapConfig) {
        deferred { _, map ->
            map.setTrafficEnabled(mapConfig.isTrafficEnabled)
        }
    }

    fun moveTo(latLng: LatLng, zoom: Float? = null, propagate: Boolean = true) {
        deferred { controller, map ->
            val update = if (zoom != null) {
                CameraUpdate.newLatLngZoom(latLng, zoom)
            } else {
                CameraUpdate.newLatLng(latLng)
            }
            // Events are muted only around the synchronous move call. Afterwards listening is set
            // to true whatever its earlier value was.
            if (!propagate) {
                controller.disableMapEvents()
            }
            map.camera.move(update)
            if (!propagate) {
                controller.enableMapEvents()
            }
        }
    }

    open fun resetPadding() = deferred { _, map -> map.setPadding(0, 0, 0, 0) }

    /**
     * Null until onMapReady, and null again after reset, as view is.
     */
    val mapCenter: LatLng?
        get() = view?.camera?.getCameraPosition()?.target

    fun resumeMapEvents() {
        enableMapEvents()
    }

    val view: MapController2?
        get() = mapReady.result?.get()

    fun enableMapEvents() {
        listeningMapEvents = true
    }

    fun disableMapEvents() {
        listeningMapEvents = false
    }

    open fun onCameraIdle(reason: ApiUsageSource, projectionHandler: ScreenProjection) {
        // An idle with no move in progress, or one before any onCameraMove has set a target, sends
        // nothing.
        if (!(isMoving and (cameraTarget.isNotNull())))
            return
        onMapMovePause(reason, projectionHandler)
        // FINISH follows PAUSE after a delay of 300, and the task clears everything else queued on
        // this handler before sending it. A move start in the meantime removes the task, so a
        // quick second drag yields PAUSE, then START, and no FINISH for the first move.
        handler
            .postDelayed(
                300) {
                handler.removeCallbacksAndMessages(null)
                onMapMoveFinish(reason, projectionHandler)
            }
        // Cleared right away, so a repeated idle before the next move sends no second PAUSE.
        isMoving = false
    }

    open fun onMapMoveFinish(reason: ApiUsageSource, projectionHandler: ScreenProjection) {
        moveEvents.send(
            MapMoveEvent(
                MapMoveEventType.FINISH,
                cameraTarget?.toCoordinates(),
                cameraZoom,
                reason,
                projectionHandler
            )
        )
    }

    open fun onMapMovePause(reason: ApiUsageSource, projectionHandler: ScreenProjection) {
        moveEvents.send(
            MapMoveEvent(
                MapMoveEventType.PAUSE,
                cameraTarget?.toCoordinates(),
                cameraZoom,
                reason,
                projectionHandler
            )
        )
    }

    open fun onCameraMove(cameraPosition: CameraPosition, reason: ApiUsageSource) {
        // Reads the camera from the passed position.
        cameraTarget = cameraPosition.target
        cameraZoom = cameraPosition.zoom
        isMoving = true
    }

    open fun onCameraMoveStarted(reason: ApiUsageSource, projectionHandler: ScreenProjection) {
        isMoving = true
        onMapMoveStart(reason, projectionHandler)
        handler.removeCallbacksAndMessages(null)
    }

    open fun onMapMoveStart(reason: ApiUsageSource, projectionHandler: ScreenProjection) {
        moveEvents.send(
            MapMoveEvent(
                MapMoveEventType.START,
                cameraTarget?.toCoordinates(),
                cameraZoom,
                reason,
                projectionHandler
            )
        )
    }

    open fun onDestroyed() {
        reset()
    }
    /**
     * Disposing the timer runs its doOnDispose, which may re-enable events, so disableMapEvents
     * comes after it to leave events off.
     */
    fun reset() {
        timerDisposable?.dispose()
        timerDisposable = null
        disableMapEvents()
        // Later deferred calls wait on these fresh promises until the next onMapReady resolves
        // them.
        mapReady = PromiseImpl()
        _mapLoaded = PromiseImpl()
        disposables.dispose()
    }
}
