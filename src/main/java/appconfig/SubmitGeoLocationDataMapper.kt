/*
 * Turns a SubmitGeoLocationDataDto with nullable fields into the domain SubmitGeoLocationData,
 * taking any missing field from SubmitGeoLocationData.default.
 */
package appconfig

import model.SubmitGeoLocationData

fun SubmitGeoLocationDataDto.toSubmitGeoLocationData(): SubmitGeoLocationData {
    val defaultConfig = SubmitGeoLocationData.default
    // When a nested config Dto is null, the default's whole nested config is used in its place;
    // its fields are not merged one by one.
    return SubmitGeoLocationData(
        enable = this.enable ?: defaultConfig.enable,
        inHouseNetworkFetchingIntervalMs = this.inHouseNetworkFetchingIntervalMs ?: defaultConfig.inHouseNetworkFetchingIntervalMs,
        wifiDataConfig = this.wifiDataConfig?.toGeoLocationDataConfig() ?: defaultConfig.wifiDataConfig,
        cellTowerDataConfig = this.cellTowerDataConfig?.toGeoLocationDataConfig() ?: defaultConfig.cellTowerDataConfig,
    )
}
