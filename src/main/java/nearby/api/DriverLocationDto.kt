package nearby.api

import androidx.annotation.Keep

/**
 * Location
 *
 * The coordinates of the drivers.
 */
@Keep
data class DriverLocationDto(
    /**
     * Latitude
     *
     * The latitude of the driver's location.
     */
    val latitude: Float,
    /**
     * Longitude
     *
     * The longitude of the driver's location.
     */
    val longitude: Float,
    /**
     * Bearing
     *
     * The direction the driver is pointing to.
     */
    val bearing: Float?
)
