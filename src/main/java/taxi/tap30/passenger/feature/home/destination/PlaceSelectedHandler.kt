/*
 * Passes each selected place to the screen so that it shows that place's address.
 */
package taxi.tap30.passenger.feature.home.destination

import kotlin.jvm.internal.Lambda
import taxi.tap30.passenger.domain.entity.Place

class PlaceSelectedHandler(private val screen: SelectDestinationScreen) : Lambda<Unit>(1), Function1<Place, Unit> {
    override operator fun invoke(place: Place) = screen.showPlaceAddress(place)
}
