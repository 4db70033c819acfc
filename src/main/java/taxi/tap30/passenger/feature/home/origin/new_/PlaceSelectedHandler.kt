/*
 * Passes each selected place to the origin screen, which updates its search box address from that
 * place.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import taxi.tap30.passenger.domain.entity.Place

class PlaceSelectedHandler(private val screen: OriginScreen) : (Place) -> Unit {
    override fun invoke(place: Place) {
        screen.updateSearchBoxAddress(place)
    }
}
