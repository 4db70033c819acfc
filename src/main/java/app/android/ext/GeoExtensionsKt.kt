package app.android.ext

import android.location.Location
import app.view.util.isNotNull
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Returns the distance to the given [location]
 */
inline fun Coordinates.distance(location: Coordinates) = Location("A").apply {
    latitude = this@distance.latitude
    longitude = this@distance.longitude
}.distanceTo(Location("B").apply {
    latitude = location.latitude
    longitude = location.longitude
})

inline fun LatLng.distanceTo(location: LatLng?): Float? = location?.let {
    distanceInMeters(it)
}

/**
 * Distances are in meters and the comparison is strict; with the default of 5, a point 4.9 m away
 * counts and 5 m does not. An empty set gives false.
 */
inline fun Set<LatLng>.existsNearbyLocation(location: LatLng, maxDistance: Int = 5): Boolean {
    return firstOrNull {
        it.distanceInMeters(location) < maxDistance
    }.isNotNull()
}

/**
 * Checks if this [LatLng] is to the east of the given [another] location.
 */
inline fun LatLng.isToEastOf(another: LatLng) = longitude > another.longitude

/**
 * Checks if this [LatLng] is to the north of the given [another] location.
 */
inline fun LatLng.isToNorthOf(another: LatLng) = latitude > another.latitude


/**
 * Parses [Location] to [LatLng]
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Location.toLatLng() = LatLng(latitude, longitude)

/**
 * Parses [LatLng] to string of "latitude,longitude".
 */
@Suppress("NOTHING_TO_INLINE")
inline fun LatLng.toQueryString(): String {
    // For example, latitude 35.7 and longitude 51.4 give "35.7,51.4".
    return "$latitude,$longitude"
}

/**
 * Returns the distance to the given [location]
 */
fun LatLng.distanceInMeters(location: LatLng) = Location("A").apply {
    latitude = this@distanceInMeters.latitude
    longitude = this@distanceInMeters.longitude
}.distanceTo(Location("B").apply {
    latitude = location.latitude
    longitude = location.longitude
})
