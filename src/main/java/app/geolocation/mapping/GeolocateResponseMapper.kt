/*
 * Turns a GeolocateResponse into the app's DenoisedLocationResponseDto. The conversion throws an
 * exception when the response has no location or has an unspecified provider.
 */
package app.geolocation.mapping

import tordavan.v1.GeolocateResponse
import location.request.DenoisedLocationResponseDto
import location.request.InHouseLocation as InHouseLocationResponseDto
import location.request.LocationDenoisedDto as LocationCoordinatesDto
import location.request.LocationProviderDto as LocationProviderDto2

/**
 * Arguments are evaluated in order, so a null location throws before the provider is checked. The
 * timestamp is the response's own unless the provider is the in-house network, in which case the
 * caller's inHouseTimestamp is used; for example, with a fused provider and an inHouseTimestamp of
 * 5,000, the response timestamp is kept.
 */
fun GeolocateResponse.toDenoisedLocationResponseDto(
    inHouseTimestamp: Long,
) = DenoisedLocationResponseDto(
    location = location?.let { LocationCoordinatesDto(it.latitude, it.longitude, it.altitude) }
        ?: throw Exception("GeolocateResponse.Location is null"),
    timestamp = if (provider != GeolocateResponse.LocationProvider.LOCATION_PROVIDER_IN_HOUSE_NETWORK) {
        this.timestamp
    } else {
        inHouseTimestamp
    },
    accuracy = accuracy,
    provider = provider.toLocationProviderDto(),
    speed = this.speed.toFloat(),
    bearing = this.bearing.toFloat(),
    isMocked = is_mocked,
    welriLin = in_house_location?.toDenoisedLocationInHouseResponseDto(),
)

/**
 * The provider is fixed to the in-house network and isMocked to false, whatever the source.
 */
fun GeolocateResponse.InHouseLocation.toDenoisedLocationInHouseResponseDto() =
    InHouseLocationResponseDto(
        location = LocationCoordinatesDto(latitude, longitude, altitude),
        timestamp = timestamp,
        accuracy = accuracy,
        provider = LocationProviderDto2.LOCATION_PROVIDER_IN_HOUSE_NETWORK,
        speed = speed.toFloat(),
        bearing = bearing.toFloat(),
        isMocked = false,
    )

/**
 * An unspecified provider throws an Exception with no message, which aborts
 * toDenoisedLocationResponseDto.
 */
fun GeolocateResponse.LocationProvider.toLocationProviderDto() = when (this) {
    GeolocateResponse.LocationProvider.LOCATION_PROVIDER_UNSPECIFIED -> throw Exception()
    GeolocateResponse.LocationProvider.LOCATION_PROVIDER_FUSED -> LocationProviderDto2.LOCATION_PROVIDER_FUSED
    GeolocateResponse.LocationProvider.LOCATION_PROVIDER_NETWORK -> LocationProviderDto2.LOCATION_PROVIDER_NETWORK
    GeolocateResponse.LocationProvider.LOCATION_PROVIDER_IN_HOUSE_NETWORK -> LocationProviderDto2.LOCATION_PROVIDER_IN_HOUSE_NETWORK
    GeolocateResponse.LocationProvider.LOCATION_PROVIDER_ANDROID -> LocationProviderDto2.LOCATION_PROVIDER_ANDROID
}
