package geolocation.cache

import app.config3.GallaRoCrowdsourcingConfig as InRideCrowdsourcingConfig

/**
 * Arguments are positional, and both distances are Float, so swapping them would still compile.
 */
fun GallaRoCrowdsourcingConfigCacheDto.toGallaRoCrowdsourcingConfig() =
    InRideCrowdsourcingConfig(
        footprintCount,
        confirmationDistanceMeters,
        speedBumpConfirmationDistanceMeters
    )

fun InRideCrowdsourcingConfig.toGallaRoCrowdsourcingConfigCacheDto() =
    GallaRoCrowdsourcingConfigCacheDto(
        footprintCount,
        confirmationDistanceMeters,
        speedBumpConfirmationDistanceMeters,
    )
