/*
 * Item callback that ignores the favorite item, for callers that need a handler doing nothing.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import favoritelist.FavoriteList.FavoriteItem

object NoOpSmartLocationHandler : Function1<FavoriteItem, Unit> {
    override fun invoke(p1: FavoriteItem) {

    }
}
