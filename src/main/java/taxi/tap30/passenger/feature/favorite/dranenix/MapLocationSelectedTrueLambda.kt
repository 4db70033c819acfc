package taxi.tap30.passenger.feature.favorite.dranenix

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Same as the False variant, except navigateToSearch receives true as its flag.
 */
class MapLocationSelectedTrueLambda(private val graph: DraneNix) : (LatLng) -> Unit {
        override fun invoke(it: LatLng) {
            graph.navigateToSearch(it.toLatLng(), true)
        }
}
