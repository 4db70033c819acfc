/*
 * Holds cell and wifi scans with their repeat counts, the wifi state and the last location.
 */
package location3

import app.location.scan.CellTower
import app.location.scan.WifiAccessPoint
import app.location.validation.isInvalidDenoisedData

data class InHouseLocationRequest(
    val cellTowers: List<CellTower>,
    val wifiAccessPoints: List<WifiAccessPoint>,
    val cellTowersRepeatCount: Int?,
    val wifiAccessPointsRepeatCount: Int?,
    val isWifiEnabled: Boolean,
    val lastLocation: Location? = null
) {
    val validInHouseLocationOrNull: InHouseLocationRequest?
        get() = when {
            // Only the two scan lists reach this two-argument check; a rejection gives null,
            // otherwise the request is returned unchanged.
            isInvalidDenoisedData(cellTowers, wifiAccessPoints) -> null

            else -> this
        }
}
