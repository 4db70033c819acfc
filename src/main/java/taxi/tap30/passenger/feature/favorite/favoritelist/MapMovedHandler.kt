package taxi.tap30.passenger.feature.favorite.favoritelist

import com.zalrerex.cartographer.LatLng

/**
 * This class is a replacement for the mapMovedHandler lambda used in the AddFavoriteScreen Composable.
 */
class MapMovedHandler(private val screen: FavoriteListScreen) : (LatLng) -> Unit {
    override fun invoke(location: LatLng) {
        // The screen's copy is updated before the map view model is notified, so both hold the
        // same point.
        screen.currentLocation = location
        screen.mapViewModel.mapMoved(location)
    }
}
