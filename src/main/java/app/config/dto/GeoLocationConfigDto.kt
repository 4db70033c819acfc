/*
 * Serializable holder for spoof-cancellation and geolocation SDK settings; a nested block missing
 * from the input decodes to that block's own default instance.
 */
package app.config.dto

import kotlinx.serialization.Serializable

@Serializable
data class GeoLocationConfigDto(
    val spoofCancellation: SpoofCancellationConfigDto = SpoofCancellationConfigDto.default,
    val geoLocationSdk :GeoLocationSdkConfigDto = GeoLocationSdkConfigDto.default,
) {
    companion object {
        val default = GeoLocationConfigDto(
            spoofCancellation = SpoofCancellationConfigDto.default,
            geoLocationSdk = GeoLocationSdkConfigDto.default,
        )

        /**
         * Pairs each nested block's mock instance, just as default pairs their default instances.
         */
        val mock = GeoLocationConfigDto(
            spoofCancellation = SpoofCancellationConfigDto.mock,
            geoLocationSdk = GeoLocationSdkConfigDto.mock,
        )
    }
}
