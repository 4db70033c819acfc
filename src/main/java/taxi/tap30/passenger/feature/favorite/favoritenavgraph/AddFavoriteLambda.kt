/*
 * Saves a new favorite place by sending it to the view model as a FAVORITE smart location, after
 * logging one analytics event. The favorite type first picks an icon, and that icon then decides
 * which add event is logged.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import analytics.Analytics
import com.zalrerex.cartographer.LatLng
import favorite.FavoriteViewModel
import favoriteanalytics.FavoriteAnalyticsEvents
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.passenger.domain.entity.FavoriteType

class AddFavoriteLambda(private val viewModel: FavoriteViewModel) : (LatLng, FavoriteType, String, String, UpdateSmartLocation?) -> Unit {
        override fun invoke(location: LatLng, favoritePlaceType: FavoriteType, title: String, address: String, updateSmartLocation: UpdateSmartLocation?) {
            val smartLocationIcon: SmartLocationIcon
            // smartLocationIcon is a val with no initial value, so it must be assigned on every
            // path; each FavoriteType therefore needs its own branch here.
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
            // For example, REGULAR maps to STAR, which has no branch of its own and falls to else,
            // so the custom favorite event is logged.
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
            // The event is logged before this call, so it is recorded even if adding fails.
            viewModel.addFavorite(location, title, address, SmartLocationType.FAVORITE, favoritePlaceType)
        }
}
