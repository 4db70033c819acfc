/*
 * Records the new map center on the screen first, then reports the same location to the map view
 * model.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import com.zalrerex.cartographer.LatLng

class MapMovedAction(private val screen: FavoriteListScreen) : (LatLng) -> Unit {
    override fun invoke(location: LatLng) {
        screen.currentLocation = location
        screen.mapViewModel.mapMoved(location)
    }
}
