/*
 * Keeps the latest cell tower scan, WiFi scan and in-house network location in state flows, and
 * turns the scans into geolocation requests sent through GeoLocationApi. Producers push scans
 * through updateCellTowersInfo and updateWifiAccessPointsInfo. getGeoLocation later reads whatever
 * is current, attaches repeat counts and the last server and GPS fixes, and maps the reply to a
 * UserLocation. The cell repeat count advances on each cell update, while the WiFi repeat count
 * advances per getGeoLocation call, because the WiFi snapshot it compares against is recorded only
 * there. apiCall offers the same API to a generic HTTP bridge by exchanging JSON bodies.
 */
package app.location14

import app.cell.model.CellTowersInfo
import app.cell.model.WifiAccessPointsInfo
import app.cell.model.areCellTowersDataEqual
import app.cell.model.areWifiAccessPointDataEqual
import app.geolocation.GeoLocationApi
import app.geolocation.celltower.toCellTowerDataDto
import app.geolocation.mapper.toGeoLocationRequestLastLocationDto
import app.geolocation.mapper.toUserLocation
import app.http.RequestData
import app.http.ResponseData
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import network.bridge.LocationApi2 as LocationApi
import taxi.tap30.passenger.domain.entity.UserLocation
import taxi.tap30.passenger.geolocation.api.dto.geolocate.GeoLocationRequestDto
import wifi.toWifiNetworkDataDto

class UserGeoLocationRepositoryImp(
    private val geoLocationApi: GeoLocationApi,
) : LocationDataSource, LocationApi {
    /**
     * Snapshot taken by the previous getGeoLocation call, not by the previous update; the WiFi
     * repeat count compares against it.
     */
    private var lastWifiAccessPointsInfo: WifiAccessPointsInfo? = null
    /**
     * Number of consecutive getGeoLocation calls whose WiFi scan was fully contained in the
     * previous one; reset to 0 otherwise.
     */
    private var repeatedWifiScanCount: Int = 0

    // Flow for cell towers info updates
    private val cellTowersInfoFlow = MutableStateFlow<CellTowersInfo?>(null)

    // Flow for WiFi access points info updates
    private val wifiAccessPointsInfoFlow = MutableStateFlow<WifiAccessPointsInfo?>(null)

    // Flow for in-house network location updates
    private val inHouseNetworkLocationFlow = MutableStateFlow<UserLocation?>(null)

    private val gson: Gson = Gson()

    /**
     * Returns true only when the current list is non-empty and every current tower equals some
     * tower of the last scan. An unchanged scan yields true, while any unseen tower, an empty list
     * or no previous scan yields false.
     */
    private fun hasNewCellTowers(
        cellTowersInfo: CellTowersInfo,
        lastCellTowersInfo: CellTowersInfo?,
    ): Boolean {
        val currentCellsData = cellTowersInfo.cellTowersData
        if (currentCellsData.isEmpty()) {
            return false
        }
        val lastCellsData = lastCellTowersInfo?.cellTowersData
        return currentCellsData.all { currentData ->
            lastCellsData?.any { lastData -> areCellTowersDataEqual(lastData, currentData) } ?: false
        }
    }

    /**
     * Same containment test as hasNewCellTowers, applied to WiFi access points: true only if each
     * current access point matches one from the last snapshot.
     */
    private fun hasNewWifiAccessPoints(
        wifiAccessPointsInfo: WifiAccessPointsInfo,
        lastWifiAccessPointsInfo: WifiAccessPointsInfo?,
    ): Boolean {
        val currentWifiData = wifiAccessPointsInfo.wifiAccessPointsData
        if (currentWifiData.isEmpty()) {
            return false
        }
        val lastWifiData = lastWifiAccessPointsInfo?.wifiAccessPointsData
        return currentWifiData.all { currentData ->
            lastWifiData?.any { lastData -> areWifiAccessPointDataEqual(lastData, currentData) } ?: false
        }
    }

    /**
     * Example: three getGeoLocation calls with the same non-empty scan give 0 (nothing to compare
     * with yet), then 1, then 2. A scan with one unseen access point, or a null scan, resets the
     * count to 0.
     */
    private fun updateRepeatedWifiCount(wifiAccessPointsInfo: WifiAccessPointsInfo?) {
        if (wifiAccessPointsInfo != null && hasNewWifiAccessPoints(wifiAccessPointsInfo, lastWifiAccessPointsInfo)) {
            repeatedWifiScanCount++
        } else {
            repeatedWifiScanCount = 0
        }
    }

    /*
     * Returns true if any cell tower or WiFi access point data is available
     */
    private fun hasMissingLocationInfo(): Boolean {
        val cellTowersInfo = cellTowersInfoFlow.value?.cellTowersData
        val wifiAccessPointsInfo = wifiAccessPointsInfoFlow.value?.wifiAccessPointsData
        return !cellTowersInfo.isNullOrEmpty() || !wifiAccessPointsInfo.isNullOrEmpty()
    }

    /**
     * A null body throws before runCatching, so that exception reaches the caller. Any parse or
     * API failure inside runCatching becomes a 526 response carrying the stack trace instead of
     * being thrown.
     */
    override suspend fun apiCall(httpRequestData: RequestData): ResponseData {
        val data =
            httpRequestData.body ?: throw Exception("Request body is null - Request -> $httpRequestData")
        return runCatching {
            val geoLocationRequestDto = gson.fromJson(data, GeoLocationRequestDto::class.java)
            // A null parse result fails at the non-null assertion and so also ends in the 526
            // branch.
            geoLocationApi.getGeoLocation(geoLocationRequestDto!!)
        }.fold(
            onSuccess = {
                ResponseData(
                    code = 200,
                    headers = emptyMap(),
                    body = gson.toJson(it),
                )
            },
            onFailure = {
                ResponseData(
                    code = 526,
                    headers = emptyMap(),
                    body = it.stackTraceToString(),
                )
            },
        )
    }

    override fun getAccessPointsListFlow(): Flow<List<Any>> {
        val cellTowersInfoFlow = cellTowersInfoFlow.map { it?.cellTowersData }
        val wifiAccessPointsInfoFlow = wifiAccessPointsInfoFlow.map { it?.wifiAccessPointsData }
        // combine waits for both sources, but each state flow starts with null, so the first
        // emission is an empty list. Cell tower entries always precede WiFi entries in every list.
        return combine(cellTowersInfoFlow, wifiAccessPointsInfoFlow) { cellTowersInfoDto, wifiAccessPointsInfoDto ->
            buildList {
                cellTowersInfoDto?.let { addAll(it) }
                wifiAccessPointsInfoDto?.let { addAll(it) }
            }
        }
    }

    override suspend fun getGeoLocation(
        lastServerLocation: UserLocation?,
        lastGpsLocation: UserLocation?,
    ): UserLocation? {
        return runCatching {
            val hasMissingLocationInfo = hasMissingLocationInfo()
            // This return is non-local because runCatching is inline, so getGeoLocation returns
            // null before any WiFi counter or snapshot is touched.
            if (!hasMissingLocationInfo) {
                return null
            }
            val cellTowersInfo = cellTowersInfoFlow.value
            val wifiAccessPointsInfo = wifiAccessPointsInfoFlow.value

            // The count must be computed against the previous snapshot before that snapshot is
            // overwritten; swapping these lines would compare the scan with itself.
            updateRepeatedWifiCount(wifiAccessPointsInfo)
            lastWifiAccessPointsInfo = wifiAccessPointsInfo

            val cellTowersInfoDto = cellTowersInfo?.cellTowersData?.map { it.toCellTowerDataDto() } ?: emptyList()
            val wifiAccessPointsInfoDto =
                wifiAccessPointsInfo?.wifiAccessPointsData?.map { it.toWifiNetworkDataDto() } ?: emptyList()
            val wifiEnable = wifiAccessPointsInfo?.isWifiEnabled ?: false

            val lastServerDto = lastServerLocation?.toGeoLocationRequestLastLocationDto()
            val lastGpsDto = lastGpsLocation?.toGeoLocationRequestLastLocationDto()

            val geoLocationRequestDto =
                GeoLocationRequestDto(
                    cellTowersInfo = cellTowersInfoDto,
                    wifiAccessPoints = wifiAccessPointsInfoDto,
                    cellTowersRepeatCount = cellTowersInfo?.repeatedCount,
                    wifiAccessPointsRepeatCount = repeatedWifiScanCount,
                    isWifiEnabled = wifiEnable,
                    lastLocation = lastServerDto,
                    gpsLocation = lastGpsDto,
                )
            geoLocationApi.getGeoLocation(geoLocationRequestDto)
        }.getOrNull()?.let { user ->
            val location = user.location
            // Any exception from mapping or the API call is swallowed by getOrNull and yields
            // null. A reply whose latitude or longitude is exactly 0.0f is also turned into null.
            val isLatitudeValid = location.latitude != 0.0f
            val isLongitudeValid = location.longitude != 0.0f

            if (isLatitudeValid && isLongitudeValid) {
                user.toUserLocation()
            } else {
                null
            }
        }
    }

    override fun getInHouseNetworkLocationFlow(): StateFlow<UserLocation?> {
        return inHouseNetworkLocationFlow
    }

    override fun updateCellTowersInfo(cellTowersInfo: CellTowersInfo) {
        val lastCellTowersInfo = cellTowersInfoFlow.value
        val isNewData = hasNewCellTowers(cellTowersInfo, lastCellTowersInfo)
        // Example: a previous count of 2 with every tower matched again gives 3. The first update,
        // an empty list or one unseen tower gives 0.
        val repeatedCount = if (isNewData) (lastCellTowersInfo?.repeatedCount ?: 0) + 1 else 0
        val newCellTowersInfo = cellTowersInfo.copy(repeatedCount = repeatedCount)
        cellTowersInfoFlow.update { newCellTowersInfo }
    }

    override fun updateInHouseNetworkLocation(userLocation: UserLocation) {
        inHouseNetworkLocationFlow.update { userLocation }
    }

    /**
     * Only stores the snapshot; unlike the cell tower case, the WiFi repeat count is updated later
     * in getGeoLocation, not here.
     */
    override fun updateWifiAccessPointsInfo(wifiAccessPointsInfo: WifiAccessPointsInfo) {
        wifiAccessPointsInfoFlow.update { wifiAccessPointsInfo }
    }
}
