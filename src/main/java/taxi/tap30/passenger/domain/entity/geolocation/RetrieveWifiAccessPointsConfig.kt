/*
 * Switch and interval for retrieving Wi-Fi access points; the companion default keeps retrieval
 * off with a 4000 ms interval.
 */
package taxi.tap30.passenger.domain.entity.geolocation

data class RetrieveWifiAccessPointsConfig(
    val enable: Boolean,
    val intervalMs: Long,
) {
    companion object {
        val default: RetrieveWifiAccessPointsConfig =
            RetrieveWifiAccessPointsConfig(
                enable = false,
                intervalMs = 4000,
            )
    }
}
