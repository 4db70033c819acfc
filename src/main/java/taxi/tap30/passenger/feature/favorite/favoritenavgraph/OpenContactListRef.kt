/*
 * Forwards a no-argument call to the graph's openContactList, as a plain function object.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

class OpenContactListRef(private val graph: FavoriteNavGraph) : Function0<Unit> {
    override fun invoke() {
        graph.openContactList()
    }
}
