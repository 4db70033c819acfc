/*
 * Copies the two crowdsourcing URLs field for field between the cached DTO and OutRideConfig, in
 * both directions, with no defaults, checks or conversions.
 */
package app.cache.appconfig

import config.OutRideConfig

internal fun OutRideCrowdsourcingConfigCacheDto.toOutRideCrowdsourcingConfig(): OutRideConfig {
    return OutRideConfig(
        redirectUrl = redirectUrl,
        cookieUrl = cookieUrl
    )
}

internal fun OutRideConfig.toOutRideCrowdsourcingConfigCacheDto(): OutRideCrowdsourcingConfigCacheDto {
    return OutRideCrowdsourcingConfigCacheDto(
        redirectUrl = redirectUrl,
        cookieUrl = cookieUrl
    )
}
