package taxi.tap30.api.appconfig

import taxi.tap30.passenger.domain.entity.appconfig.LocationTroubleCommunicationConfig

/**
 * Each null interval falls back to its own value in LocationTroubleCommunicationConfig.default;
 * enable is copied unchanged.
 */
fun LocationTroubleCommunicationConfigDto.toLocationTroubleCommunicationConfig(): LocationTroubleCommunicationConfig =
    LocationTroubleCommunicationConfig(
        enable = enable,
        gpsOffInterval = gpsOffInterval
            ?: LocationTroubleCommunicationConfig.default.gpsOffInterval,
        locationPermissionInterval = locationPermissionInterval
            ?: LocationTroubleCommunicationConfig.default.locationPermissionInterval,
        noisyLocationInterval = noisyLocationInterval
            ?: LocationTroubleCommunicationConfig.default.noisyLocationInterval
    )
