package app.init

import app.config.CalbevanGeoLocationConfig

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
