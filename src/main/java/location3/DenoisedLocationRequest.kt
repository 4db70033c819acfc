/*
 * Holds one location request's scans, gps and network fixes and related state;
 * validDenoisedLocationOrNull returns the request itself, or null when isInvalidDenoisedData
 * rejects its scans and locations.
 */
package location3

import app.location.scan.CellTower
import app.location.scan.WifiAccessPoint
import app.location.validation.isInvalidDenoisedData

/**
 * Location request data: the scanned cell towers and wifi access points, the gps and network
 * locations and further state at the time of the request.
 */
data class DenoisedLocationRequest(
    val cellTowers: List<CellTower>,
    val wifiAccessPoints: List<WifiAccessPoint>,
    val gpsLocation: Location?,
    val networkLocation: Location?,
    val cellTowersRepeatCount: Int?,
    val wifiAccessPointsRepeatCount: Int?,
    val isWifiEnabled: Boolean,
    val lastLocation: Location? = null,
    val motionState: String? = null,
    val history: LocationHistory
) {
    /**
     * Recomputed on each read; repeat counts, wifi flag, last location, motion state and history
     * never reach the check.
     */
    val validDenoisedLocationOrNull: DenoisedLocationRequest?
        get() = when {
            isInvalidDenoisedData(cellTowers, wifiAccessPoints, gpsLocation, networkLocation) -> null

            else -> this
        }

    companion object {
        /**
         * A fixed instance with empty scan lists, no locations, a null motion state and a fresh
         * LocationHistory.
         */
        val mock: DenoisedLocationRequest = DenoisedLocationRequest(
            cellTowers = listOf(),
            wifiAccessPoints = listOf(),
            gpsLocation = null,
            networkLocation = null,
            cellTowersRepeatCount = null,
            wifiAccessPointsRepeatCount = null,
            isWifiEnabled = false,
            lastLocation = null,
            history = LocationHistory()
        )
    }
}
