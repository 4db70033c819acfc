package app.flags

/**
 * Represents a device's location data from a specific provider.
 *
 * Contains coordinates, timestamps, and optional metadata about the location reading.
 *
 * @property latitude Geographic latitude
 * @property longitude Geographic longitude
 * @property timestamp Timestamp when the location was obtained
 * @property clientTimestamp Client timestamp of the location
 * @property accuracy Estimated accuracy, null if unknown
 * @property speed Device speed, null if unknown
 * @property bearing Device bearing, null if unknown
 * @property altitude Device altitude, null if unknown
 * @property isMocked Whether this location is from a mock provider, null if unknown
 */
data class DeviceLocation(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long,
    val clientTimestamp: Long,
    val accuracy: Float? = null,
    val speed: Float? = null,
    val bearing: Float? = null,
    val altitude: Double? = null,
    val isMocked: Boolean? = null
)
