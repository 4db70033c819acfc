/*
 * Maps provider values both ways between the serialized LocationProviderDto and the app's
 * LocationProvider2.
 */
package location.request

import app.flags.LocationProvider2

/**
 * Without else, this when expression must stay exhaustive, so adding a DTO constant fails
 * compilation until it is mapped here.
 */
fun LocationProviderDto.toLocationProvider(): LocationProvider2 =
    when (this) {
        LocationProviderDto.LOCATION_PROVIDER_ANDROID -> LocationProvider2.Android
        LocationProviderDto.LOCATION_PROVIDER_FUSED -> LocationProvider2.Fused
        LocationProviderDto.LOCATION_PROVIDER_NETWORK -> LocationProvider2.Network
        LocationProviderDto.LOCATION_PROVIDER_IN_HOUSE_NETWORK -> LocationProvider2.InHouse
    }

fun LocationProvider2.toLocationProviderDto(): LocationProviderDto =
    when (this) {
        // Gps has no DTO constant, so it is sent as ANDROID and reads back as Android, making
        // round trips lossy for Gps.
        LocationProvider2.Android, LocationProvider2.Gps -> LocationProviderDto.LOCATION_PROVIDER_ANDROID
        LocationProvider2.Fused -> LocationProviderDto.LOCATION_PROVIDER_FUSED
        LocationProvider2.Network -> LocationProviderDto.LOCATION_PROVIDER_NETWORK
        LocationProvider2.InHouse -> LocationProviderDto.LOCATION_PROVIDER_IN_HOUSE_NETWORK
    }
