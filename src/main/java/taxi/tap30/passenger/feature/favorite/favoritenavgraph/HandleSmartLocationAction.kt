/*
 * Passes a picked favorite item to the graph's returnSelectedLocation, as a one-argument item
 * callback.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import favoritelist.FavoriteList.FavoriteItem

class HandleSmartLocationAction(private val graph: FavoriteNavGraph) : Function1<FavoriteItem, Unit> {
    override fun invoke(p1: FavoriteItem) {
        graph.returnSelectedLocation(p1)
    }
}
