/*
 * Compares two access point readings on every field except timestamp.
 */
package app.cell.model

fun areWifiAccessPointDataEqual(wap1: WifiAccessPointData, wap2: WifiAccessPointData): Boolean {
    // Optional fields count as equal when both are null.
    return wap1.ssid == wap2.ssid &&
            wap1.bssid == wap2.bssid &&
            wap1.signalStrength == wap2.signalStrength &&
            wap1.frequency == wap2.frequency &&
            wap1.capabilities == wap2.capabilities
}
