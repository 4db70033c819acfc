package taxi.tap30.passenger.feature.favorite.favoritelist

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * This class is a replacement for the locationConfirmHandler lambda used in the AddFavoriteScreen Composable.
 */
class LocationConfirmHandler(private val screen: FavoriteListScreen) :
    (LatLng) -> Unit {
    /**
     * Opens full-screen search at the confirmed point. canBack = true, unlike
     * LocationChangeHandler.
     */
    override fun invoke(location: LatLng) {
        screen.navigateToSearchFullScreen(
            currentLatLng = location.toLatLng(),
            canBack = true,
        )
    }
}
