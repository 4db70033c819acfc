/*
 * Converts the picked map point and opens the screen's full-screen search, passing true as the
 * second argument.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.toLatLng

class SelectLocationAction(private val screen: FavoriteListScreen) : (LatLng) -> Unit {
    override fun invoke(it: LatLng) {
        screen.navigateToSearchFullScreen(it.toLatLng(), true)
    }
}
