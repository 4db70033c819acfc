/*
 * Converts the geolocation-data submission settings between the cache DTO and the domain model.
 * Reading fills each absent field from SubmitGeoLocationData.default, and writing copies every
 * domain value, so explicit values survive a round trip.
 */
package app.cache.appconfig

import app.domain.appconfig.SubmitGeoLocationData

// Missing cached values fall back to the domain defaults.
fun SubmitGeoLocationDataCacheDto.toSubmitGeoLocationData() = with(SubmitGeoLocationData.default) {
    // Inside with, plain this is the domain default and this@toSubmitGeoLocationData is the DTO;
    // for example, a DTO with enable = null yields the default's enable.
    SubmitGeoLocationData(
        enable = this@toSubmitGeoLocationData.enable ?: this.enable,
        inHouseNetworkFetchingIntervalMs = this@toSubmitGeoLocationData.inHouseNetworkFetchingIntervalMs
            ?: this.inHouseNetworkFetchingIntervalMs,
        wifiDataConfig = this@toSubmitGeoLocationData.wifiDataConfig?.toGeoLocationDataConfig() ?: this.wifiDataConfig,
        cellTowerDataConfig = this@toSubmitGeoLocationData.cellTowerDataConfig?.toGeoLocationDataConfig()
            ?: this.cellTowerDataConfig
    )
}

fun SubmitGeoLocationData.toSubmitGeoLocationDataCacheDto() =
    SubmitGeoLocationDataCacheDto(
        enable = enable,
        inHouseNetworkFetchingIntervalMs = inHouseNetworkFetchingIntervalMs,
        wifiDataConfig = wifiDataConfig.toGeoLocationDataConfigCacheDto(),
        cellTowerDataConfig = cellTowerDataConfig.toGeoLocationDataConfigCacheDto()
    )
