/*
 * Declares access to nearby cell towers and Wi-Fi access points, either as a single suspend-style
 * lookup or as a flow polled at an interval.
 */
package app.location11;

import app.location.scan.CellTowersInfo;
import app.location.scan.WifiAccessPointsInfo;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CellWifiProvider {
    /**
     * Suspend-style signature: the result comes back through the continuation, or is returned
     * directly when no suspension occurs.
     */
    Object getCurrentCellTowersInfo(Continuation<? super CellTowersInfo> continuation);

    Object getCurrentWifiAccessPoints(Continuation<? super WifiAccessPointsInfo> continuation);

    Flow<CellTowersInfo> getLiveCellTowersInfoFlow(long intervalMillis);

    Flow<WifiAccessPointsInfo> getLiveWifiAccessPointsInfoFlow(long intervalMillis);
}
