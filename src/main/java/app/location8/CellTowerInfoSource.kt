package app.location8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import app.location.scan.CellTowersInfo
import app.location.scan.WifiAccessPointsInfo

/**
 * Towers and Wi-Fi access points each come three ways: a StateFlow of the latest, a one-shot
 * suspend call, and a live Flow.
 */
interface CellTowerInfoSource {
    fun getCellTowersInfoFlow(): StateFlow<CellTowersInfo?>

    suspend fun getCurrentCellTowersInfo(): CellTowersInfo

    suspend fun getCurrentWifiAccessPoints(): WifiAccessPointsInfo

    /**
     * Interval is in milliseconds.
     */
    fun getLiveCellTowersInfoFlow(limit: Long): Flow<CellTowersInfo>

    fun getLiveWifiAccessPointsInfoFlow(limit: Long): Flow<WifiAccessPointsInfo>

    fun getWifiAccessPointsInfoFlow(): StateFlow<WifiAccessPointsInfo?>

    fun updateCellTowersInfo(cellTowersInfo: CellTowersInfo)

    fun updateWifiAccessPointsInfo(wifiAccessPointsInfo: WifiAccessPointsInfo)
}
