/*
 * A suspend function object that stores a chosen search place as a cached Place in the screen's
 * nearby delegate, pairing the place's address with the screen's current location.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import search.items.PlaceItem
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLocation

class CachePlaceCoroutine(
    val screen: SelectNewDestinationScreen,
    val place: PlaceItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cached place is built on the UI dispatcher from the current location.
        withContext(screen.coroutineContexts.uiDispatcher()) {
            val nearbyDelegate = screen.nearbyDelegate
            // place.address must not be null here, or the !! throws, and that same string fills
            // both the title and the address.
            val title = place.address!!
            val address = place.address!!
            nearbyDelegate.updateCachedPlaceData(Place(title, address, screen.currentLocation().toLocation()))
        }
    }
}
