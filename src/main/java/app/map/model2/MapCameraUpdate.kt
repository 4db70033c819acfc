/*
 * Describes one requested camera change as a serializable value with nullable fields. Each
 * companion factory fills only the fields for one kind of move, and the with-methods return copies
 * with one field replaced, so they can be chained.
 */
package app.map.model2

import java.io.Serializable

import sollafen.maps.models.location.MapLatLng

/**
 * Tilt and bearing default to 0f, not null, so scrollBy and newLatLngBounds yield updates carrying
 * 0f for both.
 */
data class MapCameraUpdate(
    val latLng: MapLatLng? = null,
    val zoom: Float? = null,
    val bounds: MapLatLngBounds? = null,
    val padding: MapPadding? = null,
    val scrollByX: Float? = null,
    val scrollByY: Float? = null,
    val tilt: Float? = 0f,
    val bearing: Float? = 0f,
) : Serializable {

    companion object {
        /**
         * Here tilt and bearing default to null, unlike the constructor's 0f.
         */
        fun newLatLng(
            latLng: MapLatLng,
            tilt: Float? = null,
            bearing: Float? = null,
        ): MapCameraUpdate {
            return MapCameraUpdate(latLng = latLng, tilt = tilt, bearing = bearing)
        }

        fun newLatLngZoom(
            latLng: MapLatLng,
            zoom: Float,
            tilt: Float? = 0f,
            bearing: Float? = 0f,
        ): MapCameraUpdate {
            return MapCameraUpdate(latLng = latLng, zoom = zoom, tilt = tilt, bearing = bearing)
        }

        fun scrollBy(x: Float, y: Float): MapCameraUpdate {
            return MapCameraUpdate(scrollByX = x, scrollByY = y)
        }

        fun newLatLngBounds(bounds: MapLatLngBounds, padding: MapPadding? = null): MapCameraUpdate {
            return MapCameraUpdate(bounds = bounds, padding = padding)
        }

        /**
         * Bearing defaults to null; latLng, zoom and bounds stay null.
         */
        fun newTilt(tilt: Float, bearing: Float? = null): MapCameraUpdate {
            return MapCameraUpdate(tilt = tilt, bearing = bearing)
        }
    }

    fun withBearing(bearing: Float): MapCameraUpdate {
        return copy(bearing = bearing)
    }

    fun withTilt(tilt: Float): MapCameraUpdate {
        return copy(tilt = tilt)
    }

    fun withPadding(mapPadding: MapPadding): MapCameraUpdate {
        return copy(padding = mapPadding)
    }
}
