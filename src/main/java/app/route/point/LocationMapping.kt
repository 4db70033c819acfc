/*
 * Extension functions that convert between LocationNto and LatLng, copying latitude and longitude
 * unchanged.
 */
package app.route.point

import app.flags.LatLng as LatLng2

fun LocationNto.toLatLng() = LatLng2(latitude, longitude)

fun LatLng2.toLocationNto() = LocationNto(latitude, longitude)
