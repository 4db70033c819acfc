/*
 * Maps geolocation submission settings between the cache DTO and the app model. Reading replaces
 * each null field on its own with a default; writing sets every field, so the written DTO holds no
 * nulls.
 */
package geolocation.cache

import app.config3.SubmitGeoLocationData

public fun SubmitGeoLocationDataCacheDto.toSubmitGeoLocationData(): SubmitGeoLocationData {
    // The fallback comes from the model's own default, not from the DTO's companion default.
    val default = SubmitGeoLocationData.default
    return SubmitGeoLocationData(
        enable = enable ?: default.enable,
        inHouseNetworkFetchingIntervalMs = inHouseNetworkFetchingIntervalMs ?: default.inHouseNetworkFetchingIntervalMs,
        wifiDataConfig = wifiDataConfig?.toGeoLocationDataConfig() ?: default.wifiDataConfig,
        cellTowerDataConfig = cellTowerDataConfig?.toGeoLocationDataConfig() ?: default.cellTowerDataConfig,
    )
}

public fun SubmitGeoLocationData.toSubmitGeoLocationDataCacheDto(): SubmitGeoLocationDataCacheDto = SubmitGeoLocationDataCacheDto(
    enable = enable,
    inHouseNetworkFetchingIntervalMs = inHouseNetworkFetchingIntervalMs,
    wifiDataConfig = wifiDataConfig.toGeoLocationDataConfigCacheDto(),
    cellTowerDataConfig = cellTowerDataConfig.toGeoLocationDataConfigCacheDto(),
)
