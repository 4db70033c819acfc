package app.map.model2

import kotlin.math.PI
import kotlin.math.cos

/**
 * Moves a coordinate by a distance in meters on a spherical earth (WGS-84 equatorial radius).
 * Positive distances go north or east, negative ones south or west.
 */
object MapGeometry {
    private const val EARTH_RADIUS_METERS = 6_378_137.0

    fun offsetLatitude(latitude: Double, distanceMeters: Int): Double =
        latitude + Math.toDegrees(distanceMeters / EARTH_RADIUS_METERS)

    /** The longitude step grows towards the poles, so it is taken at the given latitude. */
    fun offsetLongitude(longitude: Double, latitude: Double, distanceMeters: Int): Double =
        longitude + Math.toDegrees(distanceMeters / (EARTH_RADIUS_METERS * cos(latitude * PI / 180.0)))
}
