/*
 * Declares matching access to cell tower and Wi-Fi access point data. For each kind there is a
 * setter, an observable latest value, a suspending one-shot read and a live stream that takes a
 * fetching interval. The two kinds come from separate methods, so a caller that needs both must
 * read and combine them itself.
 */
package app.location.repository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import networkinfo.CellTowersInfo;
import networkinfo.WifiAccessPointsInfo;

import kotlin.coroutines.Continuation;

public interface CellWifiInfoRepository {
    void updateCellTowersInfo(CellTowersInfo cellTowersInfo);

    void updateWifiAccessPointsInfo(WifiAccessPointsInfo wifiAccessPointsInfo);

    StateFlow<CellTowersInfo> getCellTowersInfoFlow();

    StateFlow<WifiAccessPointsInfo> getWifiAccessPointsInfoFlow();

    Object getCurrentCellTowersInfo(Continuation<? super CellTowersInfo> continuation);

    Object getCurrentWifiAccessPoints(Continuation<? super WifiAccessPointsInfo> continuation);

    Flow<CellTowersInfo> getLiveCellTowersInfoFlow(long fetchingInterval);

    Flow<WifiAccessPointsInfo> getLiveWifiAccessPointsInfoFlow(long fetchingInterval);
}
