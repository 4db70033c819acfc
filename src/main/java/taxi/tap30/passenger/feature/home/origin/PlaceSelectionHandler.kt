package taxi.tap30.passenger.feature.home.origin

import taxi.tap30.passenger.domain.entity.Place

/**
 * Forwards each selected place to the screen's announcePlace method.
 */
final class PlaceSelectionHandler(private val screen: SelectOriginScreen) : (Place) -> Unit {
    override fun invoke(place: Place) {
        screen.announcePlace(place)
    }
}
