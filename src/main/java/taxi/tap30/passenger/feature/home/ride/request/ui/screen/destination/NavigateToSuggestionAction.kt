/*
 * Navigates from destination selection to the destination suggestion view, passing the suggestion,
 * origin and destination as the navigation arguments.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.navigation.fragment.findNavController
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.domain.entity.Coordinates

class NavigateToSuggestionAction(private val suggestion: SmartLocationNto, private val origin: Coordinates, private val destination: Coordinates, private val screen: SelectNewDestinationScreen) {
    fun navigate() {
        val actionDestinationSelectionViewToDestinationSuggestionView = SelectDestinationDirections.actionDestinationSelectionViewToDestinationSuggestionView(suggestion, origin, destination)
        // findNavController throws if the screen is not hosted in a navigation graph, so this must
        // run while the screen is attached.
        val findNavController = screen.findNavController()
        findNavController.navigate(actionDestinationSelectionViewToDestinationSuggestionView)
    }

}
