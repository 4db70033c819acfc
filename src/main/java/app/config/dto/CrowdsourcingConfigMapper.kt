package app.config.dto

import app.config3.CrowdsourcingConfig
import config.OutRideConfig

/**
 * The in-ride settings are converted by their own mapper; the out-of-ride ones are carried over when present.
 */
fun CrowdsourcingConfigDto.toCrowdsourcingConfig(): CrowdsourcingConfig {
    return CrowdsourcingConfig(
        gallaRoConfig = this.gallaRoConfig.toInRideCrowdsourcingConfig(),
        outRideConfig = this.outRideConfig?.let { OutRideConfig(it.redirectUrl, it.cookieUrl) },
    )
}
