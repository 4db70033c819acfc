package geolocation.cache

import app.config3.InRideCrowdsourcingConfig

/**
 * Arguments are positional, and both distances are Float, so swapping them would still compile.
 */
fun InRideCrowdsourcingConfigCacheDto.toInRideCrowdsourcingConfig() =
    InRideCrowdsourcingConfig(
        footprintCount,
        confirmationDistanceMeters,
        speedBumpConfirmationDistanceMeters
    )

fun InRideCrowdsourcingConfig.toInRideCrowdsourcingConfigCacheDto() =
    InRideCrowdsourcingConfigCacheDto(
        footprintCount,
        confirmationDistanceMeters,
        speedBumpConfirmationDistanceMeters,
    )
