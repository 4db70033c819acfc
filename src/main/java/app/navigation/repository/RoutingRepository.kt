/*
 * Declares the store of one routing session: readers observe read-only StateFlows, and writes go
 * through the set, update, swap and fetch methods.
 */
package app.navigation.repository

import app.flags.UserLocation
import app.navigation10.RoutesModel
import kotlinx.coroutines.flow.StateFlow
import navigation.guidance.RoutingLocation
import navigation.guidance.RoutingLocationStatus
import navigation.guidance.TrackingState
import navigation.reroute2.RoutesRequest

/**
 * Holds the state of a routing session: origin and destination, the fetched routes and the
 * active one, the locations reported while navigating, and the tracking state.
 */
interface RoutingRepository {
    /**
     * A plain nullable value rather than a flow, so no change is pushed to observers.
     */
    val activeTripId: String?
    val routingStateFlow: StateFlow<TrackingState>
    val destinationRoutingLocationFlow: StateFlow<RoutingLocation?>
    val originRoutingLocationFlow: StateFlow<RoutingLocation?>
    val routesFlow: StateFlow<RoutesModel?>
    val activeRouteIndexFlow: StateFlow<Int>
    val remainingRouteGeometry: StateFlow<String?>
    val navigationRawLocationFlow: StateFlow<UserLocation?>
    val navigationMatchedLocationFlow: StateFlow<UserLocation?>
    val navigationOnRouteMatchedLocationFlow: StateFlow<UserLocation?>
    val routingLocationStatus: StateFlow<RoutingLocationStatus>

    /**
     * Success carries no value, and a failure comes back inside the Result for the caller to
     * check.
     */
    suspend fun fetchRoutes(request: RoutesRequest): Result<Unit>

    /**
     * The successful value is nullable, so a successful fetch may still give no distance.
     */
    suspend fun fetchRoutesForDistance(request: RoutesRequest): Result<Double?>

    fun setActiveRouteIndex(index: Int)

    fun setDestination(routingLocation: RoutingLocation?)

    fun setNavigationMatchedLocation(location: UserLocation)

    fun setNavigationOnRouteMatchedLocation(location: UserLocation)

    fun setNavigationRawLocation(location: UserLocation)

    /**
     * Suspending, like swapOriginAndDestination, while setDestination is not, so it must be called
     * from a coroutine.
     */
    suspend fun setOrigin(routingLocation: RoutingLocation?)

    fun setRemainingRouteGeometry(polyline: String?)

    fun setRoutingLocationStatus(status: RoutingLocationStatus)

    suspend fun swapOriginAndDestination()

    fun updateRoutingState(state: TrackingState)
}
