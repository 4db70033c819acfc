/*
 * Returns the smart location of the item now held in the shared reference. Calling it before an
 * item is set throws NullPointerException.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import favoritelist.FavoriteList
import kotlin.jvm.internal.Ref
import taxi.tap30.SmartLocation

class SmartLocationGetterLambda(private val selectedItem: Ref.ObjectRef<FavoriteList.FavoriteItem>) : (Unit) -> SmartLocation {
        override fun invoke(it: Unit): SmartLocation {
            return selectedItem.element!!.smartLocation as SmartLocation
        }
}
