/*
 * Drives a Mapbox map camera through the MapController interface, translating each CameraUpdate
 * into Mapbox CameraOptions and applying it either animated or instantly. Zoom values handed to
 * callers are one higher than Mapbox's own. For example, Mapbox zoom 14 is reported as 15, and an
 * update asking for 15 is sent as 14. Animated moves report start, end and cancel to the
 * registered listener lists with ApiUsageSource.API. An update's scrollByX/scrollByY offset is
 * applied after any position change.
 */
package app.camera

import android.animation.Animator
import app.map.api.toCoordinateBounds
import app.map.api.toEdgeInsets
import app.map.api.toLatLng
import cartography.map.AnimationCallback
import cartography.map.ApiUsageSource
import cartography.map.CameraUpdate
import cartography.map.MapController
import cartography.map.Padding
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.animation.moveBy
import com.mapbox.maps.plugin.gestures.gestures
import com.zalrerex.cartographer.CameraPosition
import java.util.concurrent.CopyOnWriteArrayList

class MapboxCameraController(val mapView: MapView, private val mapboxMap: MapboxMap) :
    MapController {

    /**
     * Taken from the map's bounds at construction, so resetMinMaxZoomPreference restores the
     * limits that were in force when this controller was created.
     */
    private val defaultMaxZoom = mapboxMap.bounds.maxZoom
    private val defaultMinZoom = mapboxMap.bounds.minZoom

    /**
     * Copy-on-write lists iterate over a snapshot, so a listener may add or remove listeners while
     * a dispatch is running.
     */
    var onCameraIdleListeners = CopyOnWriteArrayList<((isFromUser: ApiUsageSource) -> Unit)>()
    var onCameraMoveStartedListeners =
        CopyOnWriteArrayList<((isFromUser: ApiUsageSource) -> Unit)>()
    var onCameraMoveCancelledListeners =
        CopyOnWriteArrayList<((isFromUser: ApiUsageSource) -> Unit)>()
    /**
     * Added to every update's own padding in toCameraMove, so this inset applies on top of each
     * camera request.
     */
    internal var padding: Padding? = null

    // Scroll and Move has no difference in Mapbox
    override fun animate(
        cameraUpdate: CameraUpdate,
        durationMs: Int?,
        callback: AnimationCallback?,
        ignorePadding: Boolean
    ) {
        val prevScrollEnabled = mapView.gestures.scrollEnabled
        var customAnimationCallback = callback

        // Scroll gestures stay off for the duration of the animation, and the wrapping callback
        // turns them back on after forwarding onFinish.
        if (!ignorePadding) {
            mapView.gestures.scrollEnabled = false
            customAnimationCallback = object : AnimationCallback {
                override fun onCancel() {
                    callback?.onCancel()
                }

                override fun onFinish() {
                    callback?.onFinish()
                    mapView.gestures.scrollEnabled = prevScrollEnabled
                }
            }
        }

        // When the update carries no bounds, zoom, position or tilt, nothing animates, so the
        // saved scroll setting is restored right away.
        toCameraMove(cameraUpdate)?.let { cameraMove -> flyTo(cameraMove, durationMs, customAnimationCallback) }
            ?: run { mapView.gestures.scrollEnabled = prevScrollEnabled }
        // Runs after flyTo has started, so a scroll offset and a position change from the same
        // update are both issued.
        if (cameraUpdate.scrollByX != null || cameraUpdate.scrollByY != null) {
            applyScrollBy(cameraUpdate)
        }
    }

    // Scroll and Move has no difference in Mapbox
    override fun move(cameraUpdate: CameraUpdate, callback: AnimationCallback?) {
        // Finishes synchronously: jumpTo sets the camera and then calls onFinish.
        toCameraMove(cameraUpdate)?.let { cameraMove -> jumpTo(cameraMove, callback) }
        if (cameraUpdate.scrollByX != null || cameraUpdate.scrollByY != null) {
            applyScrollBy(cameraUpdate)
        }
    }

    override fun getCameraPosition(): CameraPosition {
            val cameraState = mapboxMap.cameraState

            // Zoom is shifted up by one to the caller's scale. Pitch is reported as tilt.
            return CameraPosition(
                target = cameraState.center.toLatLng(),
                zoom = cameraState.zoom.toFloat().toCartographerZoom(),
                tilt = cameraState.pitch.toFloat(),
                bearing = cameraState.bearing.toFloat()
            )
        }

    /**
     * Min is restored before max, each through its own setBounds call.
     */
    override fun resetMinMaxZoomPreference() {
        setMinZoomPreference(defaultMinZoom.toFloat())
        setMaxZoomPreference(defaultMaxZoom.toFloat())
    }

    /**
     * The bounds options passed here set only maxZoom.
     */
    override fun setMaxZoomPreference(value: Float) {
        mapboxMap.setBounds(
            CameraBoundsOptions
                .Builder()
                .maxZoom(value.toDouble())
                .build()
        )
    }

    /**
     * The bounds options passed here set only minZoom.
     */
    override fun setMinZoomPreference(value: Float) {
        mapboxMap.setBounds(
            CameraBoundsOptions
                .Builder()
                .minZoom(value.toDouble())
                .build()
        )
    }

   override fun getMaxZoomLevel() =
        mapboxMap.bounds.maxZoom.toFloat().toCartographerZoom()

    override fun getMinZoomLevel() =
        mapboxMap.bounds.minZoom.toFloat().toCartographerZoom()

    /**
     * Converts Mapbox zoom to the caller's scale. toCameraMove subtracts the same 1 on the way in.
     */
    private fun Float.toCartographerZoom(): Float {
        return this + 1
    }

    private fun flyTo(
        cameraMove: CameraMove,
        duration: Int?,
        callback: AnimationCallback?
    ) {
        // Both variants carry ready-built CameraOptions and are animated the same way.
        when (cameraMove) {
            is CameraMove.CameraPosition -> {
                mapboxMap.flyTo(
                    cameraMove.cameraPosition,
                    createAnimationOptions(
                        callback,
                        duration,
                    ),
                )
            }

            is CameraMove.CameraUpdate -> {
                mapboxMap.flyTo(
                    cameraMove.cameraPosition,
                    createAnimationOptions(
                        callback,
                        duration,
                    ),
                )
            }
        }
    }

    private fun jumpTo(
        cameraMove: CameraMove,
        callback: AnimationCallback?
    ) {
        // Sets the camera without animation, then calls onFinish. No move or idle listeners are
        // notified on this path.
        when (cameraMove) {
            is CameraMove.CameraPosition -> {
                mapboxMap.setCamera(cameraMove.cameraPosition)
                callback?.onFinish()
            }

            is CameraMove.CameraUpdate -> {
                mapboxMap.setCamera(cameraMove.cameraPosition)
                callback?.onFinish()
            }
        }
    }

    private fun createAnimationOptions(
        callback: AnimationCallback?,
        duration: Int?
    ): MapAnimationOptions {
        return MapAnimationOptions
            .Builder()
            .animatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        onCameraMoveStartedListeners.forEach { listener ->
                            listener.invoke(
                                ApiUsageSource.API
                            )
                        }
                    }

                    // Idle listeners run before the caller's onFinish.
                    override fun onAnimationEnd(animation: Animator) {
                        onCameraIdleListeners.forEach { listener -> listener.invoke(ApiUsageSource.API) }
                        callback?.onFinish()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        onCameraMoveCancelledListeners.forEach { listener ->
                            listener.invoke(
                                ApiUsageSource.API
                            )
                        }
                        callback?.onCancel()
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                }
            )
            .apply {
                // Without a duration, the builder keeps Mapbox's default animation length.
                duration?.let { this.duration(it.toLong()) }
            }
            .build()
    }

    /**
     * A missing axis scrolls by 0. For example, scrollByX = 50 with no scrollByY moves by (50, 0).
     */
    private fun applyScrollBy(cameraUpdate: CameraUpdate) {
        mapboxMap.moveBy(
            ScreenCoordinate(
                /* x = */ cameraUpdate.scrollByX?.toDouble() ?: 0.0,
                /* y = */ cameraUpdate.scrollByY?.toDouble() ?: 0.0
            )
        )
    }

    private fun toCameraMove(cameraUpdate: CameraUpdate): CameraMove? {
        // With a controller padding set, the result is cameraUpdate.padding + padding; otherwise
        // only the update's padding is used.
        val padding =
            padding?.let { uiPadding -> cameraUpdate.padding + uiPadding } ?: cameraUpdate.padding
        return when {
            // Bounds take precedence over every other field. The camera is fitted to the bounds
            // with the combined padding, and bearing and pitch are left null.
            cameraUpdate.bounds != null -> CameraMove.CameraPosition(
                cameraPosition = mapboxMap.cameraForCoordinateBounds(
                    bounds = cameraUpdate.bounds!!.toCoordinateBounds(),
                    padding = toEdgeInsets(padding),
                    bearing = null,
                    pitch = null
                )
            )

            // Bearing alone does not qualify. An update with only a bearing yields null, and no
            // camera change is made.
            cameraUpdate.zoom != null || cameraUpdate.latLng != null || cameraUpdate.tilt != null -> {
                CameraMove.CameraUpdate(
                    cameraPosition = CameraOptions.Builder().apply {
                        cameraUpdate.latLng?.let { center(it.toPoint()) }
                        // Converts the caller's zoom to Mapbox scale. For example, 15 becomes 14.
                        cameraUpdate.zoom?.let { zoom(it.toDouble() - 1) }
                        cameraUpdate.tilt?.let { pitch(it.toDouble()) }
                        cameraUpdate.bearing?.let { bearing(it.toDouble()) }
                        padding?.let { padding(toEdgeInsets(it)) }
                    }.build()
                )
            }

            else -> null
        }
    }

    /**
     * Separates cameras fitted to bounds from cameras built field by field. Both variants hold
     * CameraOptions.
     */
    sealed class CameraMove {
        data class CameraPosition(val cameraPosition: CameraOptions) : CameraMove()
        data class CameraUpdate(val cameraPosition: CameraOptions) : CameraMove()
    }
}
