package taxi.tap30.passenger.feature.favorite.dranenix

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Same as the True action, except navigateToSearch receives false as its flag.
 */
class MapLocationSelectedFalseAction(private val graph: DraneNix) : (LatLng) -> Unit {
    override fun invoke(it: LatLng) {
        graph.navigateToSearch(it.toLatLng(), false)
    }
}
