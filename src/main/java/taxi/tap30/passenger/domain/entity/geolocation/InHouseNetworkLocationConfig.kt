/*
 * Polling interval setting for in-house network location, with a default of 5000 ms.
 */
package taxi.tap30.passenger.domain.entity.geolocation

data class InHouseNetworkLocationConfig(
    val pollingIntervalMs: Long,
) {
    companion object {
        val default: InHouseNetworkLocationConfig =
            InHouseNetworkLocationConfig(
                pollingIntervalMs = 5_000L,
            )
    }
}
