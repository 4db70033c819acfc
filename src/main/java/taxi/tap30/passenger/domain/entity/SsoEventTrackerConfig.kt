/*
 * Event tracker flags, with a shared default that sets enable and the nullable sendBatch to false.
 */
package taxi.tap30.passenger.domain.entity

data class SsoEventTrackerConfig(
    val enable: Boolean,
    val sendBatch: Boolean?,
) {
    companion object {
        val default = SsoEventTrackerConfig(
            enable = false,
            sendBatch = false,
        )
    }
}
