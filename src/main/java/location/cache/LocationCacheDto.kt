/*
 * Holds one location fix in serializable form for caching. Coordinates, timestamps and provider
 * are required, while altitude, accuracy, speed, bearing and the mock flag are nullable.
 */
package location.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.flags.LocationProvider2 as LocationProvider

/**
 * The serial name is fixed by the annotation instead of following this class's package and name.
 */
@Serializable
@SerialName("ir.calbevan.core.data.cache.model.LocationCacheDto")
data class LocationCacheDto(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?,
    val timestamp: Long,
    val accuracy: Double?,
    val provider: LocationProvider,
    val elapsedRealtimeMillis: Long,
    val speed: Float?,
    val bearing: Float?,
    val isMocked: Boolean?,
) {
    companion object {
        /**
         * Fixed instance with zero coordinates and times, null optional readings and isMocked
         * false.
         */
        val mock = LocationCacheDto(
            latitude = 0.0,
            longitude = 0.0,
            altitude = null,
            timestamp = 0,
            accuracy = null,
            provider = LocationProvider.Android,
            elapsedRealtimeMillis = 0,
            speed = null,
            bearing = null,
            isMocked = false,
        )
    }
}
