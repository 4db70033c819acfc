/*
 * Builds a Place from an address item and the screen's current location, then passes it to the
 * place cache view model to update cached data.
 */
package taxi.tap30.passenger.feature.home.destination

import nearby.NearbyViewModel
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLocation

private class SaveLocationCoroutine(
    private val screen: SelectNewDestinationScreen,
    private val item: NearbyViewModel.AddressItem
) {
    suspend operator fun invoke() {
        // The address fills both text fields; a null address throws NullPointerException before
        // the current location is awaited.
        screen.placeCacheViewModel().updateCachedPlaceData(
            Place(
                item.address!!,
                item.address!!,
                screen.awaitCurrentLocation().toLocation()
            )
        )
    }
}
