/*
 * Contract for a location source. Callers push in cell-tower info, Wi-Fi access-point info and
 * in-house network locations. They read back an access-point list flow, the latest in-house
 * location as state, and a suspending geolocation lookup built from two user locations.
 */
package app.location14;

import java.util.List;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.UserLocation;

import app.cell.model.CellTowersInfo;
import app.cell.model.WifiAccessPointsInfo;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface LocationDataSource {
    Flow<List<Object>> getAccessPointsListFlow();

    Object getGeoLocation(UserLocation firstLocation, UserLocation secondLocation, Continuation<? super UserLocation> continuation);

    StateFlow<UserLocation> getInHouseNetworkLocationFlow();

    void updateCellTowersInfo(CellTowersInfo towersInfo);

    void updateInHouseNetworkLocation(UserLocation userLocation);

    void updateWifiAccessPointsInfo(WifiAccessPointsInfo wifiAccessPointsInfo);
}
