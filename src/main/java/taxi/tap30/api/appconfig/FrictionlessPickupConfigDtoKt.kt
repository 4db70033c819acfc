package taxi.tap30.api.appconfig

import taxi.tap30.passenger.domain.entity.appconfig.FrictionlessPickupConfig

/**
 * Maps [FrictionlessPickupConfigDto] to [FrictionlessPickupConfig]. default values are passed when the corresponding value is not passed
 */
fun FrictionlessPickupConfigDto.toFrictionlessPickupConfig() = FrictionlessPickupConfig(
    enable = enable,
    suggestionStickinessThreshold = suggestionStickinessThreshold ?: FrictionlessPickupConfig.default.suggestionStickinessThreshold,
    hideCallToAction = hideCallToAction ?: FrictionlessPickupConfig.default.hideCallToAction
)
