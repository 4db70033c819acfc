/*
 * Fetches routes from origin to destination and returns the Double that fetchRoutesForDistance
 * yields, or null on failure. Each call first logs a navigation-reroute action, but only if the
 * latest app logs config enables it. The request uses the DistanceBasedDenoise reason, the
 * origin's bearing and no zone avoidance.
 */
package app.navigation.format

import app.analytics9.toAnalyticsLocation
import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.ClientSideData2
import app.flags.UserLocation as UserLocation2
import app.flags.toLatLng
import app.bellaza.returntonavigation.NavigationRerouteData
import app.bellaza.returntonavigation.NavigationRerouteDataReason
import app.navigation.repository.RoutingRepository
import app.payment.usecase.ActionExecutor as AddLogActionLoggerUseCase
import app.payment.usecase.ValueLoader as GetLastAppLogsConfigUseCase
import navigation.reroute2.RouteRequestReason
import navigation.reroute2.RoutesRequest

/**
 * UseCase responsible for requesting routes based on distance.
 * Requests are made with the DistanceBasedDenoise reason.
 */
class GetRouteDistanceUseCase(
    private val routingRepository: RoutingRepository,
    private val addLogActionLoggerUseCase: AddLogActionLoggerUseCase,
    private val getLastAppLogsConfigUseCase: GetLastAppLogsConfigUseCase
) {
    private suspend fun canLogNavigationReroute(): Boolean {
        // A null config or a missing navigationReroute section counts as disabled.
        return getLastAppLogsConfigUseCase.execute()?.navigationReroute?.enable ?: false
    }
    suspend fun execute(
        origin: UserLocation2,
        destination: UserLocation2,
        tripId: String
    ): Double? {
        // Logging comes before the fetch, so a request is logged even when the fetch later fails.
        logRouteRequest(
            tripId = tripId,
            origin = origin
        )

        val routesLatLng = origin.toLatLng()
        val destinationLatLng = destination.toLatLng()

        // toInt truncates the bearing, e.g. 359.9 becomes 359.
        val routeRequest = RoutesRequest(
            tripId = tripId,
            origin = routesLatLng,
            destination = destinationLatLng,
            avoidTrafficZone = false,
            avoidOddEvenZone = false,
            bearing = origin.bearing.toInt(),
            reason = RouteRequestReason.DistanceBasedDenoise
        )
        
        // getOrNull turns a failed fetch into null for the caller instead of an exception.
        return routingRepository.fetchRoutesForDistance(routeRequest).getOrNull()
    }

    suspend fun logRouteRequest(
        tripId: String,
        origin: UserLocation2
    ){
        if (!canLogNavigationReroute()) {
            return
        }
        // Only the origin's lat/lng is reported; the destination and bearing are not logged.
        val logData = ClientSideData2(
            actionLogType = ActionLogType2.TYPE_NAVIGATION_REROUTE,
            navigationRerouteData = NavigationRerouteData(
                tripId = tripId,
                location = origin.toLatLng().toAnalyticsLocation(),
                reason = NavigationRerouteDataReason.NAVIGATION_REROUTE_REASON_DISTANCE_BASED_DENOISE
            )
        )
        addLogActionLoggerUseCase.execute(logData)
    }
}
