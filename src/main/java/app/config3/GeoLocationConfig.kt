/*
 * Nests a spoof-cancellation section and a geolocation SDK section in one object.
 */
package app.config3

data class GeoLocationConfig(
                             val spoofCancellation: SpoofCancellationConfig,
                             val geoLocationSdk: GeoLocationSdkConfig
){
    companion object {
        /**
         * default and mock each take the matching companion value of both nested types, so they
         * change whenever those values change.
         */
        val default = GeoLocationConfig(
            spoofCancellation = SpoofCancellationConfig.default,
            geoLocationSdk = GeoLocationSdkConfig.default
        )

        val mock = GeoLocationConfig(
            spoofCancellation = SpoofCancellationConfig.mock,
            geoLocationSdk = GeoLocationSdkConfig.mock
        )
    }
}
