/*
 * Serializable latitude and longitude pair, encoded under a serial name other than its own package
 * path.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("example.sample.core.data.api.model.LocationDto")
data class LocationDto(
    val latitude: Double,
    val longitude: Double
) {
    companion object {
        /**
         * Single shared instance at zero coordinates.
         */
        val mock: LocationDto = LocationDto(0.0, 0.0)
    }
}
