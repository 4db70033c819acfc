/*
 * Serializable geolocation settings that group a spoof cancellation block and a geolocation SDK
 * block. Either block falls back to its own type's default when it is missing from the input.
 */
package appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.config.dto.GeoLocationSdkConfigDto

@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.appconfig.GeoLocationConfigDto")
data class GeoLocationConfigDto(
    val spoofCancellation: SpoofCancellationConfigDto = SpoofCancellationConfigDto.default,
    val geoLocationSdk: GeoLocationSdkConfigDto = GeoLocationSdkConfigDto.default,
) {
    companion object {
        /**
         * Builds the same instance as the no-argument constructor, since both fields use the
         * nested defaults.
         */
        val default = GeoLocationConfigDto(
            spoofCancellation = SpoofCancellationConfigDto.default,
            geoLocationSdk = GeoLocationSdkConfigDto.default,
        )

        /**
         * Uses the nested mock instances of both blocks.
         */
        val mock = GeoLocationConfigDto(
            spoofCancellation = SpoofCancellationConfigDto.mock,
            geoLocationSdk = GeoLocationSdkConfigDto.mock,
        )
    }
}
