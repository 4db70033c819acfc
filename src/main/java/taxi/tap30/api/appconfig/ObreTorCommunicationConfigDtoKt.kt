package taxi.tap30.api.appconfig

import taxi.tap30.passenger.domain.entity.appconfig.ObreTorCommunicationConfig

/**
 * Each null interval falls back to its own value in ObreTorCommunicationConfig.default;
 * enable is copied unchanged.
 */
fun ObreTorCommunicationConfigDto.toObreTorCommunicationConfig(): ObreTorCommunicationConfig =
    ObreTorCommunicationConfig(
        enable = enable,
        gpsOffInterval = gpsOffInterval
            ?: ObreTorCommunicationConfig.default.gpsOffInterval,
        locationPermissionInterval = locationPermissionInterval
            ?: ObreTorCommunicationConfig.default.locationPermissionInterval,
        noisyLocationInterval = noisyLocationInterval
            ?: ObreTorCommunicationConfig.default.noisyLocationInterval
    )
