/*
 * Maps a smart-location icon to the favorite type saved with it. Only HOME and WORK get their own
 * type, and every other icon becomes REGULAR.
 */
package app.favorite.addfavorite

import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.domain.entity.FavoriteType

fun taxi.tap30.SmartLocationIcon.toFavoritePlaceType(): FavoriteType {
    // This when has no else branch, so a new icon value stops compilation until it is mapped here.
    return when (this) {
        SmartLocationIcon.OFFICE -> FavoriteType.REGULAR
        SmartLocationIcon.HEART -> FavoriteType.REGULAR
        SmartLocationIcon.UNIVERSITY -> FavoriteType.REGULAR
        SmartLocationIcon.SCHOOL -> FavoriteType.REGULAR
        SmartLocationIcon.STAR -> FavoriteType.REGULAR
        SmartLocationIcon.AIRPORT -> FavoriteType.REGULAR
        SmartLocationIcon.HOME -> FavoriteType.HOME
        SmartLocationIcon.WORK -> FavoriteType.WORK
        SmartLocationIcon.RECENT -> FavoriteType.REGULAR
    }
}
