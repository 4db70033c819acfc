/*
 * Maps each favorite type to the numeric id of its smart-location icon, with regular favorites
 * using the star icon.
 */
package app.favorite4

import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.domain.entity.FavoriteType

class FavoriteIconMapper {
    fun execute(favoriteType: FavoriteType): Int {
        return when (favoriteType) {
            FavoriteType.HOME -> SmartLocationIcon.HOME.id
            FavoriteType.WORK -> SmartLocationIcon.WORK.id
            FavoriteType.REGULAR -> SmartLocationIcon.STAR.id
        }
    }
}
