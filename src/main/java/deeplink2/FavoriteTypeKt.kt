/*
 * Maps a type query value to FavoriteType; unrecognized non-null text becomes REGULAR.
 */
package deeplink2

import taxi.tap30.passenger.domain.entity.FavoriteType

internal fun String?.toFavoriteType(): FavoriteType? = when (this) {
    "home" -> FavoriteType.HOME
    "work" -> FavoriteType.WORK
    null -> null
    else -> FavoriteType.REGULAR
}
