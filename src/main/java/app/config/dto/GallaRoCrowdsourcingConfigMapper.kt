package app.config.dto

import app.config3.GallaRoCrowdsourcingConfig

/**
 * Null distances take the values from GallaRoCrowdsourcingConfig.default; footprintCount is
 * required in the DTO and passes through unchanged.
 */
fun GallaRoCrowdsourcingConfigDto.toGallaRoCrowdsourcingConfig(): GallaRoCrowdsourcingConfig {
    return GallaRoCrowdsourcingConfig(
        footprintCount = this.footprintCount,
        confirmationDistanceMeters = this.confirmationDistanceMeters ?: GallaRoCrowdsourcingConfig.default.confirmationDistanceMeters,
        speedBumpConfirmationDistanceMeters = this.speedBumpConfirmationDistanceMeters ?: GallaRoCrowdsourcingConfig.default.speedBumpConfirmationDistanceMeters,
    )
}
