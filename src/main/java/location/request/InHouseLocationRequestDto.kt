/*
 * Defines the serializable request body that bundles cell tower and Wi-Fi access point DTOs with
 * optional repeat counts, the Wi-Fi flag and an optional last location.
 */
package location.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import signal.CellTowerDto
import signal.WifiAccessPointDto

/**
 * Both repeat counts may be null, and lastLocation defaults to null, so callers can leave it out.
 */
@Serializable
data class InHouseLocationRequestDto(
    val cellTowers: List<CellTowerDto>,
    val wifiAccessPoints: List<WifiAccessPointDto>,
    @SerialName("cellTowersRepeatCount")
    val cellTowersRepeatCount: Int?,
    @SerialName("wifiAccessPointsRepeatCount")
    val wifiAccessPointsRepeatCount: Int?,
    @SerialName("isWifiEnabled")
    val isWifiEnabled: Boolean,
    @SerialName("lastLocation")
    val lastLocation: LocationDto? = null,
)
