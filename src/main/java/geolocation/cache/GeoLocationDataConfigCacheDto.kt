/*
 * Cached form of the location-data settings, where null means "not stored".
 */
package geolocation.cache

import kotlinx.serialization.Serializable

@Serializable
data class GeoLocationDataConfigCacheDto(
	val enable: Boolean? = null,
	val intervalMs: Long? = null,
) {
	companion object {
		/**
		 * Enabled, with an interval of 5000 ms.
		 */
		val default = GeoLocationDataConfigCacheDto(
			enable = true,
			intervalMs = 5000L
		)
	}
}
