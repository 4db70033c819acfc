/*
 * Turns the domain denoised-location request into its transfer object: history lists, cell towers
 * and Wi-Fi access points are mapped element by element, while repeat counts, the Wi-Fi flag and
 * motion state pass through unchanged.
 */
package location.request

import location3.DenoisedLocationRequest
import signal.toCellTowerDto
import signal.toWiFiAccessPointDto

/**
 * The same bootTime reaches every location conversion, history and current alike; empty lists stay
 * empty, and a null gpsLocation, networkLocation or lastLocation stays null.
 */
fun DenoisedLocationRequest.toDenoisedLocationRequestDto(bootTime: Long): DenoisedLocationRequestDto {
    return DenoisedLocationRequestDto(
        gpsLocations = history.gpsLocations.map { it.toLocationDto(bootTime) },
        networkLocations = history.networkLocations.map { it.toLocationDto(bootTime) },
        inHouseLocations = history.inHouseLocations.map { it.toLocationDto(bootTime) },
        denoisedLocations = history.denoisedLocations.map { it.toLocationDto(bootTime) },
        cellTowers = cellTowers.map { it.toCellTowerDto() },
        wifiAccessPoints = wifiAccessPoints.map { it.toWiFiAccessPointDto() },
        gpsLocation = gpsLocation?.toLocationDto(bootTime),
        networkLocation = networkLocation?.toLocationDto(bootTime),
        cellTowersRepeatCount = cellTowersRepeatCount,
        wifiAccessPointsRepeatCount = wifiAccessPointsRepeatCount,
        isWifiEnabled = isWifiEnabled,
        lastLocation = lastLocation?.toLocationDto(bootTime),
        motionState = motionState
    )
}
