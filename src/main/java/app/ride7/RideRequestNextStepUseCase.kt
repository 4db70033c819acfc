package app.ride7

import app.ride.request.RideRequestState
import app.riderequest2.CabRequestStore

/**
 * The step the ride request goes to from what has been picked so far: the origin first, then a
 * destination (the map starts on the origin), then the request preview.
 */
class RideRequestNextStepUseCase(
    private val cabRequestStore: CabRequestStore,
) {
    fun execute(): RideRequestState {
        val requestInfo = cabRequestStore.cabRequestInfo.value
        val origin = requestInfo.origin ?: return RideRequestState.Origin
        if (requestInfo.destinations.isEmpty()) return RideRequestState.Destination(cameraPosition = origin)
        return RideRequestState.RequestPreview(requestInfo)
    }
}
