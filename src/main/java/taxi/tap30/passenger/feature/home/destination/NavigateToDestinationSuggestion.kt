/*
 * Moves from destination selection to the destination-suggestion screen, passing the smart
 * location and both coordinates as navigation arguments.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.navigation.fragment.findNavController
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.domain.entity.Coordinates

fun SelectNewDestinationScreen.navigateToDestinationSuggestion(
    smartLocation: SmartLocationNto,
    origin: Coordinates,
    destination: Coordinates,
) {
    val action = SelectNewDestinationScreenDirections.actionDestinationSelectionViewToDestinationSuggestionView(
        smartLocation,
        origin,
        destination,
    )
    // findNavController throws if this screen is not hosted in a navigation host.
    findNavController().navigate(action)
}
