/*
 * One scanned Wi-Fi access point; signal, frequency and capabilities may be null.
 */
package app.cell.model

data class WifiAccessPointData(
    val ssid: String,
    val bssid: String,
    val signalStrength: Int?,
    val frequency: Int?,
    val capabilities: String?,
    val timestamp: Long
)
