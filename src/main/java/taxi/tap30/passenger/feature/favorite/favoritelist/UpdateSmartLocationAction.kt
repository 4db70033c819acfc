/*
 * Turns the edit form's result into an UpdateSmartLocation request. It derives an icon from the
 * place type, then logs an event matching that icon. Finally, it asks the view model to update the
 * favorite.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import com.zalrerex.cartographer.LatLng
import ev.addCustomFavoriteEvent
import ev.addHomeFavoriteEvent
import ev.addWorkFavoriteEvent
import fv.FavoritePlaceType
import mv.UpdateFavoriteViewModel
import po.log
import taxi.tap30.SmartLocationIcon
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLocation

class UpdateSmartLocationAction(private val viewModel: UpdateFavoriteViewModel) :
    (LatLng, FavoritePlaceType, String, String, UpdateSmartLocation?) -> Unit {
    override fun invoke(
        location: LatLng,
        favoritePlaceType: FavoritePlaceType,
        title: String,
        address: String,
        smartLocation: UpdateSmartLocation?,
    ) {
        // Each place type maps to exactly one icon, for example Work gives WORK and Other gives
        // STAR.
        val icon = when (favoritePlaceType) {
            FavoritePlaceType.Home -> SmartLocationIcon.HOME
            FavoritePlaceType.Work -> SmartLocationIcon.WORK
            FavoritePlaceType.Other -> SmartLocationIcon.STAR
        }
        // The event is chosen from the icon, not the type; STAR and any other icon log the
        // custom-favorite event.
        when (icon){
            SmartLocationIcon.HOME -> log(addHomeFavoriteEvent)
            SmartLocationIcon.WORK ->log(addWorkFavoriteEvent)
            else -> log(addCustomFavoriteEvent)
        }
        // smartLocation must be non-null here, since its id identifies the favorite to update. The
        // address fills both of Place's first two fields.
        viewModel.update(
            UpdateSmartLocation(
                id = smartLocation!!.id,
                place = Place(address,
                    address,
                    location.toLocation()),
                title = title
            )
        )
    }
}
