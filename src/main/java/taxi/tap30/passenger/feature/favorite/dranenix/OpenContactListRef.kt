package taxi.tap30.passenger.feature.favorite.dranenix

class OpenContactListRef(private val graph: DraneNix) : Function0<Unit> {
    /**
     * Defers to graph.openContactList so it can be passed as a plain callback.
     */
    override fun invoke() {
        graph.openContactList()
    }
}
