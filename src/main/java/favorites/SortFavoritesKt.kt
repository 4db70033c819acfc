package favorites

import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon

/**
 * Display order of favorites: home first, then work, then every other favorite in the order given
 * (the sort is stable).
 */
fun <T : Favorite> List<T>.sortFavorites(): List<T> = sortedBy { favorite ->
    when (favorite.iconId) {
        SmartLocationIcon.HOME.id -> 0
        SmartLocationIcon.WORK.id -> 1
        else -> 2
    }
}
