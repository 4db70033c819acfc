package app.map

import app.map2.MapCameraPadding
import app.map2.MapCameraUpdate
import app.navigation5.toPoint
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView

/**
 * Models a Mapbox Map Camera update
 */
internal sealed class CameraUpdate {

    /**
     * The map view is only needed to fit bounds; Padding ignores it.
     */
    abstract fun getCameraOptions(mapView: MapView): CameraOptions
    abstract val duration: Int?
    abstract val shouldAnimate: Boolean

    /**
     * Shortcut for [CameraUpdate.Update] when only camera padding is affected
     */
    data class Padding(val mapCameraPadding: MapCameraPadding) : CameraUpdate() {

        /**
         * Padding updates carry no transition duration of their own.
         */
        override val duration: Int? = null

        override fun getCameraOptions(mapView: MapView): CameraOptions {
            val cameraOptions = CameraOptions.Builder().padding(
                mapCameraPadding.run { createEdgeInsets(top, left, bottom, right) }
            ).build()

            return cameraOptions
        }

        /**
         * Padding changes always animate.
         */
        override val shouldAnimate: Boolean
            get() = true
    }

    /**
     * Represents a Mapbox camera update operation
     *
     * @property mapCameraUpdate Center, bounds, zoom, bearing, tilt and padding of the camera, each applied only if non-null
     * @property padding Camera padding used when [mapCameraUpdate] has no padding of its own
     * @property duration If non-null, contains duration of the transition to new camera state
     * @property shouldAnimate If true, camera change is done with animation. Otherwise done immediately.
     */
    data class Update(
        val mapCameraUpdate: MapCameraUpdate,
        val padding: MapCameraPadding?,
        override val duration: Int? = null,
        override val shouldAnimate: Boolean = true
    ) : CameraUpdate() {

        override fun getCameraOptions(mapView: MapView): CameraOptions {
            // The update's own padding takes precedence over the fallback padding
            val effectivePadding = mapCameraUpdate.padding ?: this.padding
            val padding = effectivePadding
                ?.run { createEdgeInsets(top, left, bottom, right) }

            // Bounds are fitted using the resolved padding. The resulting builder is then reused
            // so the explicit fields below overwrite what the fit produced.
            val boundsCameraOptions = mapCameraUpdate
                .bounds
                ?.let { mapView.cameraLocationForBounds(it, padding) }

            // Center, bearing, tilt and zoom override what the bounds produced
            val resultCameraOptions = (boundsCameraOptions ?: CameraOptions.Builder())
                .apply {
                    mapCameraUpdate.latLng?.run { center(toPoint()) }
                    mapCameraUpdate.bearing?.run { bearing(toDouble()) }
                    mapCameraUpdate.tilt?.run { pitch(toDouble()) }
                    mapCameraUpdate.zoom?.run { zoom(toDouble()) }
                    // Padding is set only when one was resolved, so a null leaves the builder's
                    // padding untouched.
                    if (padding != null) padding(padding)
                }.build()

            return resultCameraOptions
        }
    }
}
