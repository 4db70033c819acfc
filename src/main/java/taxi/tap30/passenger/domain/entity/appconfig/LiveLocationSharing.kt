/*
 * Live location sharing settings: an on/off flag, an SMS link warning flag and an interval in
 * milliseconds.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class LiveLocationSharing(
    val enable: Boolean,
    val showSmsLinkWarning: Boolean,
    val intervalMills: Long
)
{
    companion object {
        /**
         * 10 * 1000L gives 10,000 ms, which is ten seconds.
         */
        val default: LiveLocationSharing = LiveLocationSharing(
            enable = true,
            showSmsLinkWarning = true,
            intervalMills = 10 * 1000L
        )
    }
}
