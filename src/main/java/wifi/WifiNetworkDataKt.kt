/*
 * Copies each field of a WifiAccessPointData one-to-one into a new WifiAccessPointDataDto, with no
 * conversion or filtering.
 */
package wifi

import app.cell.model.WifiAccessPointData
import taxi.tap30.passenger.geolocation.api.dto.wifiaccessnetwork.WifiAccessPointDataDto

fun WifiAccessPointData.toWifiNetworkDataDto(): WifiAccessPointDataDto =
    WifiAccessPointDataDto(
        ssid = ssid,
        bssid = bssid,
        signalStrength = signalStrength,
        frequency = frequency,
        capabilities = capabilities,
        timestamp = timestamp,
    )
