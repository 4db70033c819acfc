/*
 * Declares matching access to cell tower and Wi-Fi access point data. For each kind there is a
 * setter, an observable latest value, a suspending one-shot read and a live stream that takes a
 * fetching interval. The two kinds come from separate methods, so a caller that needs both must
 * read and combine them itself.
 */
package app.location.repository;

import a50.i;
import a50.y0_2;

import networkinfo.CellTowersInfo;
import networkinfo.WifiAccessPointsInfo;

import r30.Continuation;

public interface CellWifiInfoRepository {
    void updateCellTowersInfo(CellTowersInfo cellTowersInfo);

    void updateWifiAccessPointsInfo(WifiAccessPointsInfo wifiAccessPointsInfo);

    y0_2<CellTowersInfo> getCellTowersInfoFlow();

    y0_2<WifiAccessPointsInfo> getWifiAccessPointsInfoFlow();

    Object getCurrentCellTowersInfo(Continuation<? super CellTowersInfo> continuation);

    Object getCurrentWifiAccessPoints(Continuation<? super WifiAccessPointsInfo> continuation);

    i<CellTowersInfo> getLiveCellTowersInfoFlow(long fetchingInterval);

    i<WifiAccessPointsInfo> getLiveWifiAccessPointsInfoFlow(long fetchingInterval);
}
