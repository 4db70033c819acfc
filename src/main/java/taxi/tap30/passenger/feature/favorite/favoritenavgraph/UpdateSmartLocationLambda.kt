/*
 * Edits an existing smart location with the given location, title and address. The favorite type
 * picks an icon, and the icon decides which add-favorite analytics event is logged. The new values
 * are then sent to the view model as an UpdateSmartLocation keyed by the captured location's id.
 * Its function type matches AddFavoriteLambda's, so either one fits where that five-argument
 * callback is expected.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import app.favorite.addfavorite.AddFavoriteViewModel
import analytics.Analytics
import com.zalrerex.cartographer.LatLng
import favoriteanalytics.FavoriteAnalyticsEvents
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLocation

/**
 * smartLocation is captured once, so every update this instance sends reuses its id, whatever
 * location is passed in.
 */
class UpdateSmartLocationLambda(
    private val viewModel: AddFavoriteViewModel,
    private val smartLocation: SmartLocation
) : (LatLng, FavoriteType, String, String, UpdateSmartLocation?) -> Unit {
        override fun invoke(location: LatLng, favoritePlaceType: FavoriteType, title: String, address: String, updateSmartLocation: UpdateSmartLocation?) {
            val smartLocationIcon: SmartLocationIcon
            // smartLocationIcon is a val with no initial value, so every FavoriteType must assign
            // it in its own branch.
            when (favoritePlaceType) {
                FavoriteType.HOME -> {
                    smartLocationIcon = SmartLocationIcon.HOME
                }
                FavoriteType.WORK -> {
                    smartLocationIcon = SmartLocationIcon.WORK
                }
                FavoriteType.REGULAR -> {
                    smartLocationIcon = SmartLocationIcon.STAR
                }
            }
            // For example, WORK maps to SmartLocationIcon.WORK and logs the work event, while
            // REGULAR maps to STAR and reaches else, logging the custom event.
            when (smartLocationIcon) {
                SmartLocationIcon.HOME -> {
                    Analytics.log(
                        FavoriteAnalyticsEvents.addHomeFavoriteEvent,
                    )
                }
                SmartLocationIcon.WORK -> {
                    Analytics.log(
                        FavoriteAnalyticsEvents.addWorkFavoriteEvent,
                    )
                }
                else -> {
                    Analytics.log(
                        FavoriteAnalyticsEvents.addCustomFavoriteEvent,
                    )
                }
            }
            // The address fills both of the first two Place arguments, and the LatLng is converted
            // with toLocation. Because the event is logged before this call, it is recorded even
            // if the update fails.
            viewModel.update(
                UpdateSmartLocation(
                    id = smartLocation.id,
                    place = Place(address, address, location.toLocation()),
                    title = title
                )
            )
        }
}
