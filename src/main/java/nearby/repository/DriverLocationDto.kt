/*
 * Holds a driver's position as float coordinates, with bearing possibly absent.
 */
package nearby.repository

import androidx.annotation.Keep

@Keep
data class DriverLocationDto(
    val latitude: Float,
    val longitude: Float,
    val bearing: Float?,
)
