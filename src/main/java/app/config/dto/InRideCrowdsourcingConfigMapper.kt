package app.config.dto

import app.config3.InRideCrowdsourcingConfig

/**
 * Null distances take the values from InRideCrowdsourcingConfig.default; footprintCount is
 * required in the DTO and passes through unchanged.
 */
fun InRideCrowdsourcingConfigDto.toInRideCrowdsourcingConfig(): InRideCrowdsourcingConfig {
    return InRideCrowdsourcingConfig(
        footprintCount = this.footprintCount,
        confirmationDistanceMeters = this.confirmationDistanceMeters ?: InRideCrowdsourcingConfig.default.confirmationDistanceMeters,
        speedBumpConfirmationDistanceMeters = this.speedBumpConfirmationDistanceMeters ?: InRideCrowdsourcingConfig.default.speedBumpConfirmationDistanceMeters,
    )
}
