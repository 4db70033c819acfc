/*
 * Defines the cached, serializable geolocation configuration, made of spoof-cancellation and SDK
 * sections. Both sections are nullable, and GeoLocationConfigMapper substitutes domain defaults
 * when either is absent.
 */
package app.cache.appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import geolocation.cache.GeoLocationSdkConfigCacheDto

@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.GeoLocationConfigCacheDto")
data class GeoLocationConfigCacheDto(
    val spoofCancellation: SpoofCancellationConfigCacheDto? = null,
    val geoLocationSdk: GeoLocationSdkConfigCacheDto? = null
) {
    /**
     * Offers a mock instance built from the nested DTOs' own mocks.
     */
    companion object {
        val mock = GeoLocationConfigCacheDto(
            spoofCancellation = SpoofCancellationConfigCacheDto.mock,
            geoLocationSdk = GeoLocationSdkConfigCacheDto.mock
        )
    }
}
