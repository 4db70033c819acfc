/*
 * Provides cell tower and Wi-Fi access point scan results in three forms: StateFlows holding the
 * latest snapshot, one-shot suspending reads, and live flows sampled at a caller-given interval in
 * milliseconds. The two update methods take new snapshots of each kind.
 */
package app.location8;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import app.location.scan.CellTowersInfo;
import app.location.scan.WifiAccessPointsInfo;

public interface CellTowerInfoSource {
    StateFlow<CellTowersInfo> getCellTowersInfoFlow();

    Object getCurrentCellTowersInfo(Continuation<? super CellTowersInfo> continuation);

    Object getCurrentWifiAccessPoints(Continuation<? super WifiAccessPointsInfo> continuation);

    Flow<CellTowersInfo> getLiveCellTowersInfoFlow(long updateIntervalMillis);

    Flow<WifiAccessPointsInfo> getLiveWifiAccessPointsInfoFlow(long updateIntervalMillis);

    StateFlow<WifiAccessPointsInfo> getWifiAccessPointsInfoFlow();

    void updateCellTowersInfo(CellTowersInfo cellTowersInfo);

    void updateWifiAccessPointsInfo(WifiAccessPointsInfo wifiAccessPointsInfo);
}
