package app.ride7

import app.ride.request.RideRequestBackPressedData
import app.riderequest2.CabRequestStore

/**
 * Steps the ride request back by one pick. Without a destination the origin is dropped and the
 * flow returns to origin selection, the map going to the dropped origin; otherwise the last
 * destination is dropped and the map goes to it.
 */
class GetRideRequestBackPressDataUseCase(
    private val cabRequestStore: CabRequestStore,
) {
    fun execute(): RideRequestBackPressedData {
        val requestInfo = cabRequestStore.cabRequestInfo.value
        val lastDestination = requestInfo.destinations.lastOrNull()
        return if (lastDestination == null) {
            cabRequestStore.removeOrigin()
            RideRequestBackPressedData(cameraPosition = requestInfo.origin, shouldNavigateToOrigin = true)
        } else {
            cabRequestStore.removeLastDestination()
            RideRequestBackPressedData(cameraPosition = lastDestination, shouldNavigateToOrigin = false)
        }
    }
}
