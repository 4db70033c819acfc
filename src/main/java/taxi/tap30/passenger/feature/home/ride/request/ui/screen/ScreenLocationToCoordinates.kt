package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import com.zalrerex.cartographer.LatLng

internal class ScreenLocationToCoordinates(
    private val screen: RideRequestScreen,
    private val latLng: LatLng
) {
    suspend fun execute() {
        // Converts to a screen position and back, then centres the camera on the resulting
        // coordinates.
        val coordinates = screen.mapStateManager.screenLocationToCoordinates(
            screen.mapStateManager.coordinatesToScreen(latLng)
        )
        screen.mapStateManager.applyOnMap(ApplyCameraToCoordinates(screen, coordinates))
    }
}
