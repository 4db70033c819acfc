package app.location14

import taxi.tap30.passenger.domain.entity.UserLocation

import app.cell.model.CellTowersInfo
import app.cell.model.WifiAccessPointsInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface LocationDataSource {
    fun getAccessPointsListFlow(): Flow<List<Any>>

    /**
     * This is a Kotlin suspend function seen from Java. The caller supplies the continuation last,
     * and the return value may be a suspension marker instead of a UserLocation.
     */
    suspend fun getGeoLocation(lastServerLocation: UserLocation?, lastGpsLocation: UserLocation?): UserLocation?

    fun getInHouseNetworkLocationFlow(): StateFlow<UserLocation?>

    fun updateCellTowersInfo(cellTowersInfo: CellTowersInfo)

    fun updateInHouseNetworkLocation(userLocation: UserLocation)

    fun updateWifiAccessPointsInfo(wifiAccessPointsInfo: WifiAccessPointsInfo)
}
