package favorite

import com.zalrerex.cartographer.LatLng
import taxi.tap30.Favorite
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * A favorite as the favorite list shows it. A regular favorite wraps the saved smart location; its
 * id, title and location are the smart location's.
 */
sealed class FavoriteLocation {
    abstract val id: Int
    abstract val title: String
    abstract val location: LatLng

    data class RegularFavorite(val smartLocation: SmartLocation) : FavoriteLocation() {
        override val id: Int get() = smartLocation.id
        override val title: String get() = smartLocation.title
        override val location: LatLng get() = smartLocation.place.location.toLatLng()
    }
}

/**
 * Wraps a favorite for the list. A favorite that is not a smart location is copied into one with
 * the same id, place and title; a missing icon id becomes RECENT's, as Favorite.icon reads it.
 */
fun Favorite.toUserFavorite(): FavoriteLocation = FavoriteLocation.RegularFavorite(
    this as? SmartLocation ?: SmartLocation(
        id = id,
        place = place,
        title = title,
        iconId = iconId ?: SmartLocationIcon.RECENT.id,
    )
)
