/*
 * Converts a selected map point with toLatLng and passes it to the graph's search navigation, with
 * false as the flag.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.toLatLng

class MapLocationSelectedFalseAction(private val graph: FavoriteNavGraph) : (LatLng) -> Unit {
    override fun invoke(it: LatLng) {
        graph.navigateToSearch(it.toLatLng(), false)
    }
}
