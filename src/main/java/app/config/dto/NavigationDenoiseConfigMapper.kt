/*
 * Copies all four fields of the serializable DTO, unchanged, into the config3
 * NavigationDistanceBasedDenoiseConfig.
 */
package app.config.dto

import app.config3.NavigationDistanceBasedDenoiseConfig

fun NavigationDistanceBasedDenoiseConfigDto.toNavigationDistanceBasedDenoiseConfig() = NavigationDistanceBasedDenoiseConfig(
    enable = this.enable,
    maxSpeedMps = this.maxSpeedMps,
    intervalMs = this.intervalMs,
    matchedLocationCount = this.matchedLocationCount,
)
