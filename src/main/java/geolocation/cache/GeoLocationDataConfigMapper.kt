/*
 * Maps location-data settings between cache and app form, filling gaps from the app default.
 */
package geolocation.cache

import app.config3.GeoLocationDataConfig

/**
 * Each field falls back on its own: with enable null and intervalMs 3000, the result takes enable
 * from GeoLocationDataConfig.default and keeps 3000.
 */
fun GeoLocationDataConfigCacheDto.toGeoLocationDataConfig() = GeoLocationDataConfig.default.let { default ->
	GeoLocationDataConfig(
		enable = this.enable ?: default.enable,
		intervalMs = this.intervalMs ?: default.intervalMs,
	)
}

fun GeoLocationDataConfig.toGeoLocationDataConfigCacheDto() = GeoLocationDataConfigCacheDto(
	enable = this.enable,
	intervalMs = this.intervalMs,
)
