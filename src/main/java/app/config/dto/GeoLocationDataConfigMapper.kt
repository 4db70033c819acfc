/*
 * Fills each null DTO field on its own from GeoLocationDataConfig2.default; for example,
 * enable=false with intervalMs=null keeps false and takes the model's default interval.
 */
package app.config.dto

import app.config3.GeoLocationDataConfig as GeoLocationDataConfig2

fun GeoLocationDataConfigDto.toGeoLocationDataConfig(): GeoLocationDataConfig2 {
    val defaults = GeoLocationDataConfig2.default
    return GeoLocationDataConfig2(
        enable = this.enable
            ?: defaults.enable,
        intervalMs = this.intervalMs
            ?: defaults.intervalMs,
    )
}
