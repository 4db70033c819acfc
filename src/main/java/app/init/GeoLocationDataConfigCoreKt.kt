/*
 * Copies the enable flag and then the interval into the core geolocation data config.
 */
package app.init

import app.config.GeoLocationDataConfig as CoreGeoLocationDataConfig

fun GeoLocationDataConfig2.toCoreGeoLocationDataConfig() = CoreGeoLocationDataConfig(
    enable, intervalMs
)
