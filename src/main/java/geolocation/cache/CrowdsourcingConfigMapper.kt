/*
 * Converts crowdsourcing settings between the app config and its cache DTO in both directions,
 * delegating the nested gallaRoConfig field to its own mappers.
 */
package geolocation.cache

import app.config3.CrowdsourcingConfig

fun CrowdsourcingConfigCacheDto.toCrowdsourcingConfig() = CrowdsourcingConfig(
    gallaRoConfig = gallaRoConfig.toInRideCrowdsourcingConfig(),
)

fun CrowdsourcingConfig.toCrowdsourcingConfigCacheDto() = CrowdsourcingConfigCacheDto(
    gallaRoConfig = gallaRoConfig.toInRideCrowdsourcingConfigCacheDto(),
)
