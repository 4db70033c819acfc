package app.location11;

import app.location.scan.CellTowersInfo;
import app.location.scan.WifiAccessPointsInfo;
import kotlin.coroutines.Continuation;
import w40.i;

/**
 * Suspend getters return Object so they can yield the suspension marker; the live flows take
 * intervals in milliseconds.
 */
public interface CellWifiProvider {
    Object getCurrentCellTowersInfo(Continuation<? super CellTowersInfo> continuation);

    Object getCurrentWifiAccessPoints(Continuation<? super WifiAccessPointsInfo> continuation);

    i<CellTowersInfo> getLiveCellTowersInfoFlow(long intervalMillis);

    i<WifiAccessPointsInfo> getLiveWifiAccessPointsInfoFlow(long intervalMillis);
}
