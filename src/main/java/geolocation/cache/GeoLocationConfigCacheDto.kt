/*
 * Serializable cache shape of the geolocation config; both sections are nullable and default to
 * null, so a payload missing either key still decodes.
 */
package geolocation.cache

import kotlinx.serialization.Serializable

@Serializable
data class GeoLocationConfigCacheDto(
	val spoofCancellation: SpoofCancellationConfigCacheDto? = null,
	val geoLocationSdk: GeoLocationSdkConfigCacheDto? = null,
) {
	companion object {
		/**
		 * Prebuilt instance holding both sections' mocks.
		 */
		val mock = GeoLocationConfigCacheDto(
			SpoofCancellationConfigCacheDto.Mock,
			GeoLocationSdkConfigCacheDto.mock
		)
	}
}
