/*
 * Same conversion and navigation as SelectLocationAction, except the second argument passed to
 * navigateToSearchFullScreen is false.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.toLatLng

class SelectLocationAltAction(private val screen: FavoriteListScreen) : (LatLng) -> Unit {
    override fun invoke(it: LatLng) {
        screen.navigateToSearchFullScreen(it.toLatLng(), false)
    }
}
