/*
 * Serializable description of a camera change in which every field left unset stays null. Each
 * companion builder fills one group of fields: a target with optional tilt and bearing, the same
 * with a zoom, bounds with optional padding, a tilt alone, or a scroll offset. MapController's
 * move and animate take it as input.
 */
package cartography.map

import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import java.io.Serializable

data class CameraUpdate(
    val latLng: LatLng? = null,
    val zoom: Float? = null,
    val bounds: LatLngBounds? = null,
    val padding: Padding? = null,
    val scrollByX: Float? = null,
    val scrollByY: Float? = null,
    val tilt: Float? = null,
    val bearing: Float? = null
) : Serializable {
    companion object {
        /**
         * Zoom stays null here, so this update moves the target without giving a zoom level.
         */
        fun newLatLng(latLng: LatLng, tilt: Float? = null, bearing: Float? = null): CameraUpdate =
            CameraUpdate(latLng = latLng, tilt = tilt, bearing = bearing)

        fun newLatLngBounds(bounds: LatLngBounds, padding: Padding? = null): CameraUpdate =
            CameraUpdate(bounds = bounds, padding = padding)

        fun newLatLngZoom(
            latLng: LatLng,
            zoom: Float,
            tilt: Float? = null,
            bearing: Float? = null
        ): CameraUpdate =
            CameraUpdate(latLng = latLng, zoom = zoom, tilt = tilt, bearing = bearing)

        fun newTilt(tilt: Float): CameraUpdate =
            CameraUpdate(tilt = tilt)

        fun scrollBy(scrollByX: Float, scrollByY: Float): CameraUpdate =
            CameraUpdate(scrollByX = scrollByX, scrollByY = scrollByY)
    }
}
