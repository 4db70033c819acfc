package app.ridepreview

import app.navigation9.HomeRoute
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import deeplink.DeepLinkDefinition
import deeplink.DeepLinkDefinition.RideLocationsSelected
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto

/**
 * Routes by origin: with no origin only the ride-request screen can open; with an origin the ride
 * preview opens directly.
 */
fun resolveDestination(selected: RideLocationsSelected): String {
    return if (selected.origin == null) {
        buildDestinationsOnlyRoute(selected)
    } else {
        EmbraceMomentTracker.startEvent(EmbraceMoment.OpenRidePreviewMoment)
        buildPreviewDestination(selected)
    }
}

/**
 * Requires a non-null origin, or the !! throws; resolveDestination only calls it with one.
 */
fun buildPreviewDestination(selected: RideLocationsSelected): String = HomeRoute.RidePreview.getDestination(
    RidePreviewRequestData(
        origin = selected.origin!!.toLatLng(),
        destinations = selected.destinations.map { it.toLatLng() },
        serviceKey = selected.serviceKeySelected?.let(::RidePreviewServiceKey),
        waitingTime = selected.waitingTime,
        false,
        shouldPopTopLevelBackStack = selected.shouldPopTopLevelBackStack,
        needTrunk = selected.needTrunk,
        silentMode = selected.silentMode,
    )
)

fun buildDestinationsOnlyRoute(selected: RideLocationsSelected): String {
    trackPreviewStarted()
    return HomeRoute.RideRequest.getDestination(
        RideRequestNto(
            selectedOrigin = null,
            selectedDestinations = selected.destinations,
        )
    )
}

fun trackPreviewStarted() {
    EmbraceMomentTracker.startEvent(EmbraceMoment.OpenRideRequestMoment)
}

/**
 * Only the origin-plus-destinations case clears the deep link through onClearDeepLink; the
 * destinations-only case leaves it set.
 */
fun getStartDestination(deepLink: DeepLinkDefinition?, onClearDeepLink: (DeepLinkDefinition) -> Unit): String {
    if (deepLink is RideLocationsSelected && deepLink.origin != null && deepLink.destinations.isNotEmpty()) {
        onClearDeepLink.invoke(deepLink)
        return resolveDestination(deepLink)
    }
    // Reached only when origin is null, because the first check already took every case with an
    // origin.
    if (deepLink is RideLocationsSelected && deepLink.destinations.isNotEmpty()) {
        return resolveDestination(deepLink)
    }
    // With no usable deep link, or with empty destinations, falls back to the plain ride-request
    // route.
    trackPreviewStarted()
    return HomeRoute.RideRequest.route()
}
