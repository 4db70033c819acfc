/*
 * Models a latitude/longitude rectangle given by its southwest and northeast corners, where a west
 * longitude greater than the east one means the box crosses the antimeridian. Growing, centring
 * and corner lookups all respect that wrap.
 */
package app.map.model2

import java.io.Serializable
import kotlin.math.max
import kotlin.math.min

import sollafen.maps.models.location.MapLatLng

data class MapLatLngBounds(
    val southwest: MapLatLng,
    val northeast: MapLatLng,
) : Serializable {

    /**
     * With southwest 170 and northeast -170, longitude 175 is inside and 0 is not.
     */
    private fun containsLongitude(longitude: Double): Boolean {
        return if (southwest.longitude <= northeast.longitude) {
            southwest.longitude <= longitude && longitude <= northeast.longitude
        } else {
            // Bounds crosses the antimeridian
            longitude >= southwest.longitude || longitude <= northeast.longitude
        }
    }

    /**
     * Assuming both inputs lie in [-180, 180], the sum stays non-negative: from 170 westward to
     * -170 gives 340.
     */
    private fun westwardDistance(from: Double, to: Double): Double {
        return (from - to + 360) % 360
    }

    private fun eastwardDistance(from: Double, to: Double): Double {
        return (to - from + 360) % 360
    }

    fun including(latLng: MapLatLng): MapLatLngBounds {
        val newSouth = min(southwest.latitude, latLng.latitude)
        val newNorth = max(northeast.latitude, latLng.latitude)

        // Extend the nearer side to reach the point's longitude.
        var newWest = southwest.longitude
        var newEast = northeast.longitude
        val pointLng = latLng.longitude
        if (!containsLongitude(pointLng)) {
            // The edge needing the shorter move is shifted, and ties move east. With west 10 and
            // east 20, point 30 gives 340 versus 10, so east becomes 30.
            if (westwardDistance(newWest, pointLng) < eastwardDistance(
                    newEast,
                    pointLng
                )
            ) {
                newWest = pointLng
            } else {
                newEast = pointLng
            }
        }
        return MapLatLngBounds(MapLatLng(newSouth, newWest), MapLatLng(newNorth, newEast))
    }

    val center: MapLatLng
        get() {
            val lat = (southwest.latitude + northeast.latitude) / 2
            var lng: Double = northeast.longitude
            // For a wrapped box the east edge is lifted by 360 before averaging: 160 and -170 give
            // 190, midpoint 175; 170 and -160 give 185, folded to -175.
            if (!(southwest.longitude <= northeast.longitude)) {
                lng += 360
            }
            lng = (southwest.longitude + lng) / 2
            if (lng > 180) {
                lng -= 360
            }
            return MapLatLng(lat, lng)
        }

    /**
     * Southwest is shifted by the negated distance and northeast by the positive one; each
     * longitude offset uses that corner's own latitude.
     */
    fun extendBy(distance: Int): MapLatLngBounds {
        return MapLatLngBounds(
            southwest.copy(
                MapGeometry.offsetLatitude(southwest.latitude, -distance),
                MapGeometry.offsetLongitude(southwest.longitude, southwest.latitude, -distance),
            ),
            northeast.copy(
                MapGeometry.offsetLatitude(northeast.latitude, distance),
                MapGeometry.offsetLongitude(northeast.longitude, northeast.latitude, distance),
            ),
        )
    }

    val northWest: MapLatLng get() = MapLatLng(northeast.latitude, southwest.longitude)
    val southEast: MapLatLng get() = MapLatLng(southwest.latitude, northeast.longitude)

}
