/*
 * Carries one location reading with its provider, denoising mode and mock flag, plus optional
 * per-source readings; toDeviceLocation and toLatLng derive narrower views from it.
 */
package app.flags

import jalroNor.ServiceMode

data class UserLocation(
    val latitude: Double,
    val longitude: Double,
    val bearing: Float,
    val accuracy: Float,
    val speed: Float,
    val altitude: Double,
    val provider: LocationProvider2,
    val denoiseType: ServiceMode,
    val timestamp: Long,
    val clientTimestamp: Long,
    val isMock: Boolean,
    val gpsLocation: DeviceLocation? = null,
    val networkLocation: DeviceLocation? = null,
    val welriLin: DeviceLocation? = null,
) {
    companion object {
        /**
         * Uses zero coordinates and timestamps, the Gps provider and ServiceMode.AppDisabled,
         * leaving all three per-source readings null.
         */
        val mock = UserLocation(
            latitude = 0.0,
            longitude = 0.0,
            bearing = 0f,
            accuracy = 0f,
            speed = 0f,
            altitude = 0.0,
            provider = LocationProvider2.Gps,
            denoiseType = ServiceMode.AppDisabled,
            timestamp = 0L,
            clientTimestamp = 0L,
            isMock = false
        )
    }
}
