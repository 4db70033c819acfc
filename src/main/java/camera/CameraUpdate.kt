/*
 * Turns a requested camera change into Mapbox CameraOptions for a given MapView. The sealed type
 * has two cases, a full camera update and a padding-only change. Each case also reports an
 * optional duration and whether it should be animated, which a caller reads alongside the built
 * options.
 */
package camera

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import app.map.api.cameraLocationForBounds
import app.map.api.toPoint
import app.map.model2.MapCameraUpdate
import app.map.model2.MapPadding

sealed class CameraUpdate {
    abstract val duration: Int?
    abstract val shouldAnimate: Boolean

    abstract fun getCameraOptions(mapView: MapView): CameraOptions

    data class Update(
        val mapCameraUpdate: MapCameraUpdate,
        val padding: MapPadding?,
        override val duration: Int? = null,
        override val shouldAnimate: Boolean = true,
    ) : CameraUpdate() {

        override fun getCameraOptions(mapView: MapView): CameraOptions {
            // The padding carried inside mapCameraUpdate wins; the separate padding argument is
            // used only when that one is null.
            val mapPaddingToUse = mapCameraUpdate.padding ?: padding
            val edgeInsets = mapPaddingToUse?.let {
                EdgeInsetsFactory.create(
                    it.top,
                    it.left,
                    it.bottom,
                    it.right
                )
            }
            // With bounds, the builder starts from the camera fitted to those bounds with the
            // chosen insets; otherwise it starts empty. The latLng, bearing, tilt and zoom setters
            // below then replace whatever the fit set for the same field, so bounds plus zoom 12
            // ends at zoom 12.
            val cameraOptionsBuilder = mapCameraUpdate.bounds
                ?.run { mapView.cameraLocationForBounds(this, edgeInsets) }
                ?: CameraOptions.Builder()
            mapCameraUpdate.latLng?.also { cameraOptionsBuilder.center(it.toPoint()) }
            mapCameraUpdate.bearing?.also { cameraOptionsBuilder.bearing(it.toDouble()) }
            mapCameraUpdate.tilt?.also { cameraOptionsBuilder.pitch(it.toDouble()) }
            mapCameraUpdate.zoom?.also { cameraOptionsBuilder.zoom(it.toDouble()) }
            edgeInsets?.also { cameraOptionsBuilder.padding(it) }
            return cameraOptionsBuilder.build()
        }
    }

    /**
     * Carries only insets, so center, zoom, bearing and pitch stay unset and the map keeps them;
     * mapView is not read, and the change is always animated with no set duration.
     */
    data class Padding(val mapPadding: MapPadding) : CameraUpdate() {
        override fun getCameraOptions(mapView: MapView): CameraOptions {
            return CameraOptions
                .Builder()
                .padding(
                    EdgeInsetsFactory.create(
                        mapPadding.top,
                        mapPadding.left,
                        mapPadding.bottom,
                        mapPadding.right
                    )
                )
                .build()
        }

        override val duration: Int? = null
        override val shouldAnimate: Boolean = true
    }
}
