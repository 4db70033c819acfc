/*
 * Converts a decoded footprint DTO into the FootprintConfig model, copying both fields unchanged.
 */
package app.config.dto

import app.config3.FootprintConfig

fun FootprintConfigDto.toFootprintConfig(): FootprintConfig {
    return FootprintConfig(
        enable = this.enable,
        sendingTimeIntervalSeconds = this.sendingTimeIntervalSeconds,
    )
}
