/*
 * Scanned access points together with whether Wi-Fi was enabled.
 */
package app.cell.model

data class WifiAccessPointsInfo(
    val wifiAccessPointsData: List<WifiAccessPointData>,
    val isWifiEnabled: Boolean,
)
