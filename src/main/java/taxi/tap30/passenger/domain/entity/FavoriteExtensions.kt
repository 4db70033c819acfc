package taxi.tap30.passenger.domain.entity

import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon

/**
 * A favorite is the home or the work place by its icon.
 */
val Favorite.isHome: Boolean
    get() = icon == SmartLocationIcon.HOME

val Favorite.isWork: Boolean
    get() = icon == SmartLocationIcon.WORK
