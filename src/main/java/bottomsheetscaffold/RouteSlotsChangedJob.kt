/*
 * Builds one routes request from the fixed origin and destination, the user's bearing and the view
 * model's active trip id, and runs the view model's fetch-routes use case with it.
 */
package bottomsheetscaffold

import app.flags.LatLng as LatLng2
import app.flags.UserLocation as UserLocation2
import navigation.reroute2.RouteRequestReason
import navigation.reroute2.RoutesRequest

class RouteSlotsChangedJob(
    private val vm: PreviewViewModel,
    private val userLocation: UserLocation2?,
    private val origin: LatLng2,
    private val destination: LatLng2
) {
    suspend fun execute() {
        // Falls back to a bearing of 0 when there is no user location or it has no bearing.
        val bearing = (userLocation?.bearing?.toInt() ?: 0)
        val tripId = vm.getActiveTripId()
        val req = RoutesRequest(
            tripId = tripId,
            origin = origin,
            destination = destination,
            bearing = bearing,
            reason = RouteRequestReason.RideStart
        )
        vm.fetchRoutesUseCase.execute(req)
    }
}
