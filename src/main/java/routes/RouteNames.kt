package routes

/**
 * Route keys of the ride-request flow's nested nav host (origin, destination, pick on map) and of
 * the ride-request screen it returns to. None of them carries arguments, so route() is the plain
 * key.
 */
sealed class RouteNames(private val name: String) {
    data object RideRequestRoute : RouteNames("ride_request")
    data object OriginRoute : RouteNames("ride_request_origin")
    data object DestinationRoute : RouteNames("ride_request_destination")
    data object SelectOnMapRoute : RouteNames("ride_request_select_on_map")

    fun route(): String = name
}
