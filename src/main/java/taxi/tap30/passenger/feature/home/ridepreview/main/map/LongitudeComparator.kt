/*
 * Orders coordinates by longitude alone, so two points with equal longitude compare as equal
 * whatever their latitude.
 */
package taxi.tap30.passenger.feature.home.ridepreview.main.map

import com.zalrerex.cartographer.LatLng

class LongitudeComparator : Comparator<LatLng> {
    override fun compare(a: LatLng, b: LatLng) = compareValues(a.longitude, b.longitude)
}
