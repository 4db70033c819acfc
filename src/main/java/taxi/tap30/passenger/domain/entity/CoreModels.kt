/*
 * Extension functions that copy latitude and longitude from an Android Location or a cartographer
 * LatLng into Coordinates.
 */
package taxi.tap30.passenger.domain.entity

import android.location.Location
import com.zalrerex.cartographer.LatLng

fun Location.toCoordinates(): Coordinates = Coordinates(latitude = latitude, longitude = longitude)

fun LatLng.toLatLng(): Coordinates = Coordinates(latitude = latitude, longitude = longitude)
