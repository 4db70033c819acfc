/*
 * Converts crowdsourcing settings between the domain model and its cache DTO in both directions,
 * passing each nested ride config through its own mapper.
 */
package app.cache.appconfig

import app.domain.config.CrowdsourcingConfig

/**
 * The in-ride config is always mapped, but a null out-ride config stays null through the safe
 * call.
 */
fun CrowdsourcingConfigCacheDto.toCrowdsourcingConfig(): CrowdsourcingConfig {
    return CrowdsourcingConfig(
        gallaRoConfig = gallaRoConfig.toInRideCrowdsourcingConfig(),
        outRideConfig = outRideConfig?.toOutRideCrowdsourcingConfig(),
    )
}

fun CrowdsourcingConfig.toCrowdsourcingConfigCacheDto(): CrowdsourcingConfigCacheDto {
    return CrowdsourcingConfigCacheDto(
        gallaRoConfig = gallaRoConfig.toInRideCrowdsourcingConfigCacheDto(),
        outRideConfig = outRideConfig?.toOutRideCrowdsourcingConfigCacheDto(),
    )
}
