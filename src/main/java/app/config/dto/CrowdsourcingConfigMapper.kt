package app.config.dto

import app.config3.CrowdsourcingConfig

/**
 * Only the in-ride settings are carried over, converted by their own mapper.
 */
fun CrowdsourcingConfigDto.toCrowdsourcingConfig(): CrowdsourcingConfig {
    return CrowdsourcingConfig(
        gallaRoConfig = this.gallaRoConfig.toGallaRoCrowdsourcingConfig(),
    )
}
