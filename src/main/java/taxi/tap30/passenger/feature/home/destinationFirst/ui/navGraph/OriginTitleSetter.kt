package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

/**
 * Sets the current map location as the origin, using the resolved location title.
 */
internal class OriginTitleSetter(
    private val graph: DestinationFirstNavGraph,
) : (String) -> Unit {
    override fun invoke(locationTitle: String) {
        // The location is read when the title arrives, not when this setter is created.
        graph.destinationFirstViewModel.setOriginData(
            graph.mapStateManager.currentLocation(),
            locationTitle,
        )
    }
}
