package taxi.tap30.passenger.feature.home.origin

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.CoroutineScope
import taxi.tap30.passenger.domain.entity.Coordinates

class ConvertLatLngToCoordinates(private val screen: SelectOriginScreen, private val latLng: LatLng) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Project the location to screen space and back to get the map's coordinates for it.
        val coordinates: Coordinates =
            screen.mapState.screenLocationToCoordinates(screen.mapState.coordinatesToScreen(latLng))
        // applyOnMap supplies the MapHandle; the camera targets the projected coordinates, not the
        // raw latLng.
        screen.mapState.applyOnMap(
            AnimateCameraToCoordinates(
                screen,
                coordinates
            )
        )
    }
}
