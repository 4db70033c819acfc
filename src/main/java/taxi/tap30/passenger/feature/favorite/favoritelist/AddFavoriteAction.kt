/*
 * Turns a submitted favorite into an add request. The route type picks an icon, the icon picks
 * which analytics event to log, and the icon's id goes to FavoriteListViewModel.addFavorite with
 * the type always set to FAVORITE. Each call logs exactly one event before the add request.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import com.zalrerex.cartographer.LatLng
import analytics.log
import favoriteevents.addCustomFavoriteEvent
import favoriteevents.addHomeFavoriteEvent
import favoriteevents.addWorkFavoriteEvent
import favoritelistmodel.FavoriteListViewModel
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.UpdateSmartLocation
import favoriteform.FavoriteRouteType

class AddFavoriteAction(
    private val viewModel: FavoriteListViewModel,
) : (LatLng, FavoriteRouteType, String, String, UpdateSmartLocation?) -> Unit {
    override fun invoke(
        location: LatLng,
        favoritePlaceType: FavoriteRouteType,
        title: String,
        address: String,
        smartLocation: UpdateSmartLocation?,
    ) {
        // Home and Work get their own icons. Other falls back to the star icon.
        val icon = when (favoritePlaceType) {
            FavoriteRouteType.Home -> SmartLocationIcon.HOME
            FavoriteRouteType.Work -> SmartLocationIcon.WORK
            FavoriteRouteType.Other -> SmartLocationIcon.STAR
        }
// log favorite created
        when (icon) {
            // The branch is on the icon, not the route type, so STAR, the only other icon produced
            // above, logs the custom event.
            SmartLocationIcon.HOME -> log(addHomeFavoriteEvent)
            SmartLocationIcon.WORK -> log(addWorkFavoriteEvent)
            else -> log(addCustomFavoriteEvent)
        }
        viewModel.addFavorite(
            location = location,
            title = title,
            address = address,
            type = SmartLocationType.FAVORITE,
            icon = icon.id,
        )
    }
}
