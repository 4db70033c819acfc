package taxi.tap30.passenger.feature.favorite.favoritelist

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * This class is a replacement for the locationChangeHandler lambda used in the AddFavoriteScreen Composable.
 */
class LocationChangeHandler(private val screen: FavoriteListScreen) :
    (LatLng) -> Unit {
    /**
     * Same search as LocationConfirmHandler but with canBack = false.
     */
    override fun invoke(location: LatLng) {
        screen.navigateToSearchFullScreen(
            currentLatLng = location.toLatLng(),
            canBack = false,
        )
    }
}
