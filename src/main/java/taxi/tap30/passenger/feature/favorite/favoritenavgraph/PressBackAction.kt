/*
 * Forwards a no-argument call to the graph's pressBackOnActivity, usable as a back callback.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

class PressBackAction(private val graph: FavoriteNavGraph) : Function0<Unit> {
    override fun invoke() {
        graph.pressBackOnActivity()
    }
}
