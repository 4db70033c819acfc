/*
 * Gives the distance between two points through the distanceInMeters extension.
 */
package geo.distance

import app.android.ext.distanceInMeters
import com.zalrerex.cartographer.LatLng

class GetDistanceUseCase {

    fun execute(first: LatLng, second: LatLng): Float = first.distanceInMeters(second)
}
