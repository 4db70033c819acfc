/*
 * Turns a scanned Wi-Fi access point into its serializable transfer object, copying most fields as
 * they are and working out how old the scan is.
 */
package signal

import app.clock2.SystemClocks
import app.location.scan.WifiAccessPoint

fun WifiAccessPoint.toWiFiAccessPointDto(): WifiAccessPointDto {
    // refreshAgeMs is the clock reading at call time minus the measured time: 50,000 minus 48,500
    // gives 1,500. Mapping the same scan later therefore reports a larger age.
    return WifiAccessPointDto(
        ssid = ssid,
        bssid = bssid,
        signalStrength = signalStrength,
        frequency = frequency,
        capabilities = capabilities,
        timestamp = timestamp,
        measuredTimeMs = elapsedRealtimeMillis,
        refreshAgeMs = SystemClocks.getCurrentElapsedRealtime() - elapsedRealtimeMillis,
        measuredTimeRepeatCount = measuredTimeRepeatCount,
    )
}
