/*
 * Builds the config3 submit model, replacing each null field with the matching field of
 * SubmitGeoLocationData2.default.
 */
package app.config.dto

import app.config3.SubmitGeoLocationData as SubmitGeoLocationData2

fun SubmitGeoLocationDataDto.toSubmitGeoLocationData(): SubmitGeoLocationData2 {
    val defaults = SubmitGeoLocationData2.default
    return SubmitGeoLocationData2(
        enable = this.enable ?: defaults.enable,
        inHouseNetworkFetchingIntervalMs = inHouseNetworkFetchingIntervalMs
            ?: defaults.inHouseNetworkFetchingIntervalMs,
        wifiDataConfig = this.wifiDataConfig?.toGeoLocationDataConfig()
            ?: defaults.wifiDataConfig,
        cellTowerDataConfig = this.cellTowerDataConfig?.toGeoLocationDataConfig()
            ?: defaults.cellTowerDataConfig,
    )
}
