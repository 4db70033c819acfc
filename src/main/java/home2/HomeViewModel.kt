package home2

import m2.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import loadable.executeLoadableResult
import app.flags.UserLocation as UserLocation2
import location.toLatLng
import app.map2.MapPoi
import app.poi.model.Poi
import navigation.reroute2.RouteRequestReason
import navigation.reroute2.RoutesRequest
import navigation.guidance.RoutingLocation

class HomeViewModel : BaseViewModel<HomeViewModel.State2, HomeViewModel.Action2>() {

    /**
     * Receives each emitted user location and stores it as the last known location, then calls
     * focusDestinationIfReady so that check runs again with the new location.
     */
    private inner class LocationStateCollector : FlowCollector<UserLocation2> {
        override suspend fun emit(userLocation: UserLocation2) {
            lastKnownLocation.value = userLocation
            focusDestinationIfReady()
        }
    }

    fun observeUserLocationStatus() {
        ioJob {
            userLocationStatusFlowUseCase.execute().collect {
                // Each emitted status replaces only gpsStatus, and copy keeps every other state
                // field as it was.
                applyState { state -> state.copy(gpsStatus = it) }
            }
        }
    }

    fun onMapReady() {
        ioJob {
            // The flag is set before focusDestinationIfReady is called, so that call sees the map
            // as ready.
            isMapReady.value = true
            focusDestinationIfReady()
        }
    }

    fun onPoiClicked(poi: MapPoi) {
        ioJob {
            // When the description page is enabled, the clicked POI becomes the routing
            // destination, built from Poi.Empty with only its id and name filled in; the details
            // are loaded in either case.
            if (getCurrentState().isPoiDescriptionPageEnabled) {
                setRoutingDestination(
                    RoutingLocation(
                        poi.position,
                        poi = Poi.Empty.copy(poiUid = poi.id, name = poi.name),
                    ),
                )
            }
            loadPoiDetails(poi)
        }
    }

    fun showPreviewClicked() {
        ioJob {
            // Both the marker and its position are required; if either is null, the click returns
            // before anything is updated.
            val destinationMarker = getCurrentState().destinationMarker ?: return@ioJob
            val destinationPosition = destinationMarker.position ?: return@ioJob
            val userLocation = lastKnownLocation.value
            // The preview is updated even when the location is null; the null case is handled
            // below.
            updateRoutePreview(userLocation, destinationPosition)

            // With a known location, it becomes the routing origin and routes are fetched from it
            // to the destination; without one, the origin is cleared and the user is sent to
            // choose an origin.
            if (userLocation != null) {
                setRoutingOrigin(
                    RoutingLocation(
                        position = userLocation.toLatLng(),
                        fromTrip = true,
                    ),
                )
                executeLoadableResult(
                    getCurrentState().previewButton,
                    {
                        // The bearing is truncated to an int, so 271.8 becomes 271.
                        fetchRoutesUseCase.execute(
                            request = RoutesRequest(
                                tripId = getActiveTripIdOrEmpty(),
                                origin = userLocation.toLatLng(),
                                destination = destinationPosition,
                                bearing = userLocation.bearing.toInt(),
                                reason = RouteRequestReason.RideStart,
                            ),
                        )
                    },
                    { routeResult ->
                        applyState { state -> state.copy(previewButton = routeResult.map { }) }
                        // The button state mirrors the result with its value mapped to Unit;
                        // navigation to the preview happens only on a successful load, while a
                        // failure goes to handleRoutingError.
                        routeResult.onLoad { applyAction(Action2.NavigateToPreview) }
                        routeResult.onFailed { throwable, _ -> handleRoutingError(throwable) }
                    },
                )
            } else {
                setRoutingOrigin(null)
                applyAction(Action2.NavigateToSelectOrigin)
            }
        }
    }

}
