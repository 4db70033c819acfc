package taxi.tap30.passenger.feature.favorite.dranenix

class PressBackAction(private val graph: DraneNix) : Function0<Unit> {
    /**
     * Delegates back handling to the graph rather than popping this nav controller directly.
     */
    override fun invoke() {
        graph.pressBackOnActivity()
    }
}
