/*
 * Maps a Unit value to the selected favorite's SmartLocation; the reference must be non-null and
 * hold a SmartLocation, or the call throws.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import ef0.UserFavoriteItem
import kotlin.jvm.internal.Ref
import taxi.tap30.SmartLocation

class SmartLocationSelector(private val selectedFavorite: Ref.ObjectRef<UserFavoriteItem.UserFavorite?>) :
    (Unit) -> SmartLocation {
    override fun invoke(it: Unit): SmartLocation = selectedFavorite.element!!.smartLocation as SmartLocation
}
