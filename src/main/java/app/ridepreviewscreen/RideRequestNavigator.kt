package app.ridepreviewscreen

import androidx.navigation.NavController
import app.nav.directions.PassengerNavDirections
import com.zalrerex.cartographer.LatLng
import deeplink.DeepLinkDefinition.RideLocationsSelected
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.entity.toCoordinates

class RideRequestNavigator {

    fun withOrigin(
        params: RequestRideNavigationParams,
        lng: LatLng
    ): RequestRideNavigationParams =
        params.copy(origin = lng.toCoordinates())

    /**
     * Values from rideLocations override params only when meaningful: waitingTime only when above
     * zero, hasReturn only when true, so a false hasReturn keeps the existing value.
     */
    fun navigateToPreview(
        controller: NavController,
        params: RequestRideNavigationParams,
        rideLocations: RideLocationsSelected? = null
    ) {
        // The two fields following the destinations are reset to null
        val updatedParams = params.copy(
            params.origin,
            params.destinations,
            null,
            null,
            serviceKey = rideLocations?.serviceKey ?: params.serviceKey,
            waitingTime = rideLocations?.waitingTime?.takeIf { it > 0 } ?: params.waitingTime,
            hasReturn = rideLocations?.hasReturn?.takeIf { it } ?: params.hasReturn
        )
        val previewData = updatedParams.toPreviewData()
        controller.navigate(
            PassengerNavDirections.actionToRideRedesignPreviewPopToOrigin(previewData)
        )
    }

    /**
     * Requires origin to be set, or the non-null assertion throws.
     */
    fun RequestRideNavigationParams.toPreviewData() =
        RidePreviewRequestData(
            origin = this.origin!!,
            destinations = this.destinations,
            serviceKey = this.serviceKey,
            waitingTime = this.waitingTime,
            hasReturn = this.hasReturn,
            needTrunk = this.needTrunk,
            silentMode = this.silentMode,
            gateway = this.gateway
        )

    fun locationSelected(
        navController: NavController,
        params: RequestRideNavigationParams?,
        location: LatLng
    ) {
        // Without navigation params the selected location is ignored.
        params ?: return
        // Only navigates once a destination exists; otherwise the new origin is dropped, not
        // stored.
        if (params.hasDestination()) {
            val updatedParams = withOrigin(params, location)
            navigateToPreview(navController, updatedParams)
        }
    }
}
