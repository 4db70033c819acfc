/*
 * Navigates from destination selection to the destination suggestion screen and carries the smart
 * location and two coordinates as navigation arguments.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.navigation.fragment.findNavController
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.domain.entity.Coordinates

class NavigateToSuggestion(private val nto: SmartLocationNto, private val firstCoordinates: Coordinates, private val secondCoordinates: Coordinates, private val screen: SelectDestinationScreen) {
    /**
     * findNavController needs the screen to be inside a navigation host when navigate is called.
     */
    fun navigate() = screen.findNavController()
            .navigate(SelectDestinationScreenDirections.actionDestinationSelectionViewToDestinationSuggestionView(nto, firstCoordinates, secondCoordinates))
}
