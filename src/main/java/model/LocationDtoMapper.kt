/*
 * Converts between LocationDto and the aliased LatLng, copying latitude and longitude unchanged in
 * both directions.
 */
package model

import app.flags.LatLng as LatLng2

fun LocationDto.toLatLng(): LatLng2 {
    return LatLng2(latitude, longitude)
}

fun LatLng2.toLatLngDto(): LocationDto {
    return LocationDto(latitude, longitude)
}
