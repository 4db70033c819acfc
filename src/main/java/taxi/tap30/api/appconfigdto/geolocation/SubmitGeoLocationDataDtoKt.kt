/*
 * Converts the nullable DTO into a domain SubmitGeoLocationData and takes each missing value from
 * SubmitGeoLocationData.default.
 */
@file:JvmName("SubmitGeoLocationDataDtoKt")

package taxi.tap30.api.appconfigdto.geolocation

import taxi.tap30.passenger.domain.entity.geolocation.SubmitGeoLocationData

fun SubmitGeoLocationDataDto.toSubmitGeoLocationData(): SubmitGeoLocationData {
    val data = SubmitGeoLocationData.default

    return SubmitGeoLocationData(
        enable = enable ?: data.enable,
        inHouseNetworkFetchingIntervalMs = inHouseNetworkFetchingIntervalMs
            ?: data.inHouseNetworkFetchingIntervalMs,
        cellTowerDataConfig = cellTowerDataConfig?.toGeoLocationDataConfig() ?: data.cellTowerDataConfig,
        wifiDataConfig = wifiDataConfig?.toGeoLocationDataConfig() ?: data.wifiDataConfig
    )
}
