package app.location14;

import java.util.List;

import coroutines.f;

import taxi.tap30.passenger.domain.entity.UserLocation;

import app.cell.model.CellTowersInfo;
import app.cell.model.WifiAccessPointsInfo;

import w40.i;
import w40.y0_2;

public interface LocationDataSource {
    i<List<Object>> getAccessPointsListFlow();

    /**
     * This is a Kotlin suspend function seen from Java. The caller supplies the continuation last,
     * and the return value may be a suspension marker instead of a UserLocation.
     */
    Object getGeoLocation(UserLocation firstLocation, UserLocation secondLocation, f<? super UserLocation> continuation);

    y0_2<UserLocation> getInHouseNetworkLocationFlow();

    void updateCellTowersInfo(CellTowersInfo towersInfo);

    void updateInHouseNetworkLocation(UserLocation userLocation);

    void updateWifiAccessPointsInfo(WifiAccessPointsInfo wifiAccessPointsInfo);
}
