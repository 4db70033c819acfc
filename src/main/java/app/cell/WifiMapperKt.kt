/*
 * Copies one Wi-Fi scan result's SSID, BSSID, signal level, frequency and capabilities into
 * WifiAccessPointData, stamped with the time of this call passed through syncDeviceTimeWithServer.
 */
package app.cell

import android.net.wifi.ScanResult
import app.cell.model.WifiAccessPointData
import app.datetime.format.syncDeviceTimeWithServer
import taxi.tap30.passenger.domain.entity.TimeEpoch

fun ScanResult.toWifiAccessPointData(): WifiAccessPointData {
    val timeUtcMilliseconds = syncDeviceTimeWithServer(TimeEpoch.now())

    return WifiAccessPointData(
        ssid = SSID,
        bssid = BSSID,
        signalStrength = level,
        frequency = frequency,
        capabilities = capabilities,
        timestamp = timeUtcMilliseconds.value
    )
}
