/*
 * Converts the optional NPS config into its domain config.
 */
package taxi.tap30.api.appconfig

import taxi.tap30.passenger.domain.entity.appconfig.OptionalNpsConfig

/**
 * A null delay becomes 0L.
 */
fun OptionalNpsConfigDto.toOptionalNps() = OptionalNpsConfig(
    enabled = enable,
    delayTimeMills = delayTimeMills ?: 0L
)
