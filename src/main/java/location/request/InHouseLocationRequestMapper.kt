/*
 * Converts a domain InHouseLocationRequest into its serializable DTO, mapping each cell tower and
 * Wi-Fi entry through its own converter and copying the repeat counts and Wi-Fi flag unchanged.
 */
package location.request

import location3.InHouseLocationRequest
import signal.toCellTowerDto
import signal.toWiFiAccessPointDto

fun InHouseLocationRequest.toInHouseLocationRequestDto(currentTimeMillis: Long): InHouseLocationRequestDto {
    return InHouseLocationRequestDto(
cellTowers =  cellTowers.map { cellTower ->
            cellTower.toCellTowerDto()
        },

wifiAccessPoints =  wifiAccessPoints.map { wiFi ->
           wiFi.toWiFiAccessPointDto()
        },

        cellTowersRepeatCount = cellTowersRepeatCount,
       wifiAccessPointsRepeatCount = wifiAccessPointsRepeatCount,

        isWifiEnabled = isWifiEnabled,
lastLocation = lastLocation?.let{
    // Runs only when lastLocation is non-null, so a missing last location stays null;
    // currentTimeMillis is used only here, so the lists and counts do not depend on it.
    it.toLocationDto(currentTimeMillis)
}
    )
}
