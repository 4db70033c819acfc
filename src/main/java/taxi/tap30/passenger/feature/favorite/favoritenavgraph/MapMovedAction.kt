/*
 * Stores each moved-to location in the graph's selectedLatLng, then reports it to the place view
 * model's mapMoved.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import com.zalrerex.cartographer.LatLng

class MapMovedAction(private val graph: FavoriteNavGraph) : (LatLng) -> Unit {
    override fun invoke(location: LatLng) {
        graph.selectedLatLng = location
        graph.placeViewModel.mapMoved(location)
    }
}
