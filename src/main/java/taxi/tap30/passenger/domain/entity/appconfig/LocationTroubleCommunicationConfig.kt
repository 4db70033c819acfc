/*
 * Location trouble settings: an on/off flag and three millisecond intervals, one each for GPS-off,
 * location permission and noisy location.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class LocationTroubleCommunicationConfig(
    val enable: Boolean,
    val gpsOffInterval: Long,
    val locationPermissionInterval: Long,
    val noisyLocationInterval: Long
)
{
    companion object {
        /**
         * The leading L keeps each product Long: 24*30*3 hours gives 7,776,000,000 ms (90 days),
         * beyond Int range; the other two are 14 days and 1 day.
         */
        val default = LocationTroubleCommunicationConfig(
            enable = false,
            gpsOffInterval = (24L * 30 * 3 * 3600 * 1000),
            locationPermissionInterval = (14L * 24 * 3600 * 1000),
            noisyLocationInterval = (1L * 24 * 3600 * 1000)
        )
    }
}
