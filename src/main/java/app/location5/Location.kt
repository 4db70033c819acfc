/*
 * Holds one location fix with optional altitude, accuracy, speed, bearing and mock flag; it can
 * nest gpsLocation, networkLocation and welriLin fixes, and denoisedType defaults to None.
 */
package app.location5

data class Location(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?,
    val timestamp: Long,
    val accuracy: Double?,
    val provider: LocationSource,
    val elapsedRealtimeMillis: Long,
    val speed: Float?,
    val bearing: Float?,
    val isMocked: Boolean?,
    val denoisedType: LocationMode = LocationMode.None,
    val gpsLocation: Location?,
    val networkLocation: Location?,
    val welriLin: Location?
)
