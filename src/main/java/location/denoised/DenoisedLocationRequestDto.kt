/*
 * Bundles one snapshot of cell towers, Wi-Fi access points, GPS and network fixes, and recent
 * location histories into a single serializable request.
 */
package location.denoised

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized type name stable if the class is renamed or moved.
 * Fields with defaults may be left out of the input and then decode as null or an empty list.
 */
@Serializable
@SerialName("app.bellaza.location.data.api.grpc.model.DenoisedLocationRequestDto")
data class DenoisedLocationRequestDto (
    val cellTowers: List<CellTowerDto>,
    val wifiAccessPoints: List<WifiAccessPointDto>,
    val gpsLocation: LocationDto?,
    val networkLocation: LocationDto?,
    val cellTowersRepeatCount: Int?,
    val wifiAccessPointsRepeatCount: Int?,
    val isWifiEnabled: Boolean,
    val lastLocation: LocationDto? = null,
    val motionState: String? = null,
    val lastGpsLocations: List<LocationDto> = emptyList(),
    val lastNetworkLocations: List<LocationDto> = emptyList(),
    val lastInHouseLocations: List<LocationDto> = emptyList(),
    val lastSelectedLocations: List<LocationDto> = emptyList()
)
