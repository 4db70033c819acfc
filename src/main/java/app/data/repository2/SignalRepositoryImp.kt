/*
 * Caches the latest cell tower and Wi-Fi access point results in two StateFlows that start as null
 * and are set through the update methods. The one-shot and live queries pass straight to
 * CellWifiProvider and never write those flows, so callers must store the results themselves.
 */
package app.data.repository2

import app.location.scan.CellTowersInfo
import app.location.scan.WifiAccessPointsInfo
import app.location11.CellWifiProvider
import app.location8.CellTowerInfoSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

open class SignalRepositoryImp(
    private val signalProvider: CellWifiProvider
) : CellTowerInfoSource {

    /**
     * Internal rather than private, so code elsewhere in the module can set this mutable flow
     * directly without going through updateCellTowersInfo.
     */
    internal val cellTowersInfoFlow =
        MutableStateFlow<CellTowersInfo?>(null)

    internal val wifiAccessPointsInfoFlow =
        MutableStateFlow<WifiAccessPointsInfo?>(null)

    override fun getCellTowersInfoFlow(): StateFlow<CellTowersInfo?> =
        cellTowersInfoFlow

    override fun updateCellTowersInfo(
        cellTowersInfo: CellTowersInfo
    ) = cellTowersInfoFlow.update { cellTowersInfo }

    override fun getWifiAccessPointsInfoFlow(): StateFlow<WifiAccessPointsInfo?> =
        wifiAccessPointsInfoFlow

    override fun updateWifiAccessPointsInfo(
        wifiAccessPointsInfo: WifiAccessPointsInfo
    ) = wifiAccessPointsInfoFlow.update { wifiAccessPointsInfo }

    override suspend fun getCurrentCellTowersInfo(): CellTowersInfo =
        signalProvider.getCurrentCellTowersInfo()

    /**
     * limit is passed through unchanged, so its meaning and units are decided by CellWifiProvider.
     */
    override fun getLiveCellTowersInfoFlow(
        limit: Long
    ): Flow<CellTowersInfo> =
        signalProvider.getLiveCellTowersInfoFlow(limit)


    /**
     * Unlike getCurrentLocation in the location repositories, exceptions here are not wrapped in a
     * Result and reach the caller.
     */
    override suspend fun getCurrentWifiAccessPoints(): WifiAccessPointsInfo =
        signalProvider.getCurrentWifiAccessPoints()

    override fun getLiveWifiAccessPointsInfoFlow(
        limit: Long
    ): Flow<WifiAccessPointsInfo> =
        signalProvider.getLiveWifiAccessPointsInfoFlow(limit)

}
