/*
 * Carries one denoised-location request as JSON: the current cell and Wi-Fi scan, optional GPS and
 * network fixes, and lists of earlier locations.
 */
package location.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import signal.CellTowerDto
import signal.WifiAccessPointDto
import location.request.LocationDto as Location

/**
 * The four history lists use JSON keys starting with "last", so gpsLocations is read and written
 * as "lastGpsLocations". Under default Json settings, properties without a default must be present
 * when decoding, even nullable ones, while defaulted ones may be omitted.
 */
@Serializable
data class DenoisedLocationRequestDto(
    val cellTowers: List<CellTowerDto>,
    val wifiAccessPoints: List<WifiAccessPointDto>,
    val gpsLocation: Location?,
    val networkLocation: Location?,
    val cellTowersRepeatCount: Int?,
    val wifiAccessPointsRepeatCount: Int?,
    @SerialName("isWifiEnabled")
    val isWifiEnabled: Boolean,
    val lastLocation: Location? = null,
    val motionState: String? = null,
    @SerialName("lastGpsLocations")
    val gpsLocations: List<Location> = emptyList(),
    @SerialName("lastNetworkLocations")
    val networkLocations: List<Location> = emptyList(),
    @SerialName("lastInHouseLocations")
    val inHouseLocations: List<Location> = emptyList(),
    @SerialName("lastSelectedLocations")
    val denoisedLocations: List<Location> = emptyList(),
)
