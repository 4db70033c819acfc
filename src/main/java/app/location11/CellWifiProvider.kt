package app.location11

import app.location.scan.CellTowersInfo
import app.location.scan.WifiAccessPointsInfo
import kotlinx.coroutines.flow.Flow

/**
 * Suspend getters return Object so they can yield the suspension marker; the live flows take
 * intervals in milliseconds.
 */
interface CellWifiProvider {
    suspend fun getCurrentCellTowersInfo(): CellTowersInfo

    suspend fun getCurrentWifiAccessPoints(): WifiAccessPointsInfo

    fun getLiveCellTowersInfoFlow(intervalMillis:Long): Flow<CellTowersInfo>

    fun getLiveWifiAccessPointsInfoFlow(intervalMillis:Long): Flow<WifiAccessPointsInfo>
}
