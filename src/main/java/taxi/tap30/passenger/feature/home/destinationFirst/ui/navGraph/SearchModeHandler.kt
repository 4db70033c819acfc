/*
 * Turns an address mode into the matching focus call on the destination view model.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import address.AddressMode

internal class SearchModeHandler(
    private val graph: DestinationFirstNavGraph,
) : (AddressMode) -> Unit {

    override fun invoke(mode: AddressMode) {
        // Only Origin and Destination change focus; any other mode falls to the else branch and is
        // ignored.
        when (mode) {
            AddressMode.Origin -> graph.destinationViewModel.focusedOnOrigin()
            AddressMode.Destination -> graph.destinationViewModel.focusedOnDestination()
            else -> Unit
        }
    }
}
