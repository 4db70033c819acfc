package app.init

import app.config.CalbevanGeoLocationDataConfig as CalbevanGeoLocationConfig

/**
 * Wifi converts before cell tower; order must match CalbevanGeoLocationConfig's parameters.
 */
internal fun CalbevanGeoLocationDataConfig.toCoreCalbevanGeoLocationDataConfig() =
    CalbevanGeoLocationConfig(
        enable,
        inHouseNetworkFetchingIntervalMs,
        wifiDataConfig.toCoreGeoLocationDataConfig(),
        cellTowerDataConfig.toCoreGeoLocationDataConfig()
    )
