package taxi.tap30.passenger.domain.entity

import com.zalrerex.cartographer.LatLng

/**
 * The map point as domain coordinates; latitude and longitude are kept as they are.
 */
fun LatLng.toLocation(): Coordinates = Coordinates(latitude, longitude)
