/*
 * Converts the nullable DTO into the domain config, filling each null field on its own.
 */
@file:JvmName("GeoLocationDataConfigDtoKt")

package taxi.tap30.api.appconfigdto.geolocation

import taxi.tap30.passenger.domain.entity.geolocation.GeoLocationDataConfig

// Missing values fall back to the domain defaults.
fun GeoLocationDataConfigDto.toGeoLocationDataConfig(): GeoLocationDataConfig {
    // For example, a DTO with only enable = false keeps the default interval.
    val config = GeoLocationDataConfig.default
    return GeoLocationDataConfig(
        enable = enable ?: config.enable,
        intervalMs = intervalMs ?: config.intervalMs
    )
}
