package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import kotlinx.coroutines.CoroutineScope

class SelectCurrentLocationCoroutine(val screen: SelectNewDestinationScreen) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The location is read when the coroutine runs, not when it is created.
        val latLng = screen.currentLocation()
        // The third parameter of selectDestination keeps its default value.
        screen.selectDestination(latLng, false)
    }
}
