/*
 * Domain form of the location denoising settings, with the same fields and types as the API DTO
 * but no Gson annotations.
 */
package taxi.tap30.passenger.domain.entity.appconfig

data class DenoiseLocationByNetworkConfig(
    val enable: Boolean,
    val spoofDetectionDistanceThresholdMeters: Long,
    val locationInvalidationTimeMs: Long,
    val fetchNetworkLocationIntervalMs: Long
) {
    companion object {
        /**
         * Keeps denoising disabled; units follow the field names, so 20_000 ms is 20 s and 5_000
         * ms is 5 s.
         */
        val default = DenoiseLocationByNetworkConfig(
            enable = false,
            spoofDetectionDistanceThresholdMeters = 500,
            locationInvalidationTimeMs = 20_000,
            fetchNetworkLocationIntervalMs = 5_000
        )
    }
}
