/*
 * Orders coordinates by latitude alone, so two points with equal latitude compare as equal
 * whatever their longitude.
 */
package taxi.tap30.passenger.feature.home.ridepreview.main.map

import com.zalrerex.cartographer.LatLng

class LatitudeComparator : Comparator<LatLng> {
    override fun compare(a: LatLng, b: LatLng) = compareValues(a.latitude, b.latitude)
}
