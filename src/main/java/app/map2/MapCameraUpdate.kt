/*
 * Describes a requested camera move as a set of optional fields: a target, a zoom, bounds to fit
 * with padding, a scroll offset, tilt and bearing. The companion factories each fill in one kind
 * of move. The with-functions return copies with one field changed, so an update can be built and
 * then refined without mutation.
 */
package app.map2

import app.flags.LatLng as LatLng2

data class MapCameraUpdate(
    val latLng: LatLng2? = null,
    val zoom: Float? = null,
    val bounds: MapLatLngBounds? = null,
    val padding: MapCameraPadding? = null,
    val scrollByX: Float? = null,
    val scrollByY: Float? = null,
    val tilt: Float? = 0f,
    val bearing: Float? = 0f
) {

    fun withBearing(bearing: Float): MapCameraUpdate {
        return this.copy(bearing = bearing)
    }
    fun withPadding(mapCameraPadding: MapCameraPadding): MapCameraUpdate {
        return this.copy(padding = mapCameraPadding)
    }
    fun withTilt(tilt:Float):MapCameraUpdate{
        return this.copy(tilt = tilt)
    }

    companion object {

        /**
         * Unlike the constructor and newLatLngZoom, this factory leaves tilt and bearing null by
         * default instead of 0f.
         */
        fun newLatLng(latLng: LatLng2, tilt: Float? = null, bearing: Float? = null): MapCameraUpdate {
            return MapCameraUpdate(latLng = latLng, tilt = tilt, bearing = bearing)
        }
        fun newLatLngBounds(bounds: MapLatLngBounds, padding: MapCameraPadding? = null): MapCameraUpdate {
            return MapCameraUpdate(bounds = bounds, padding = padding)
        }

        fun newLatLngZoom(latLng: LatLng2, zoom: Float?, tilt: Float? = 0f, bearing: Float? = 0f): MapCameraUpdate {
            return MapCameraUpdate(latLng = latLng, zoom = zoom, tilt = tilt, bearing = bearing)
        }
    }
}
