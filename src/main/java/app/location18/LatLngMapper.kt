/*
 * Builds a LatLng from a QuestLocation's coordinates.
 */
package app.location18

import app.ride5.QuestLocation
import com.zalrerex.cartographer.LatLng

fun QuestLocation.toLatLng() = LatLng(
    latitude = coordinates.latitude,
    longitude = coordinates.longitude,
)
