/*
 * Stores one location fix as an immutable value whose optional readings are nullable, and which
 * can nest other Location values for GPS and network readings.
 */
package location3

import app.flags.LocationProvider2

data class Location(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?,
    val timestamp: Long,
    val accuracy: Double?,
    val provider: LocationProvider2,
    val elapsedRealtimeMillis: Long,
    val speed: Float?,
    val bearing: Float?,
    val isMocked: Boolean?,
    val denoisedType: DenoisedType = DenoisedType.None,
    val gpsLocation: Location? = null,
    val networkLocation: Location? = null,
    val welriLin: Location? = null,
) {
    companion object {
        /**
         * Sits at 0,0 with zero timestamps and null optional readings; the omitted trailing
         * arguments leave denoisedType as None and no nested fixes.
         */
        val mock = Location(0.0,
            0.0,
            null,
            0,
            null,
            LocationProvider2.Android,
            0,
            null,
            null,
            null)
    }
}
