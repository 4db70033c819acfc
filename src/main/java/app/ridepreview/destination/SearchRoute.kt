/*
 * Defines the search flow's navigation routes: one fixed destination route and a favorite-removal
 * route whose {id} placeholder is filled in per call.
 */
package app.ridepreview.destination

import taxi.tap30.Favorite

sealed class SearchRoute {
    object SearchRouteDestination : SearchRoute() {
        fun routeName() = "search/route"
    }

    data class ConfirmRemoveFavorite(
        val smartLocation: Favorite,
    ) : SearchRoute() {
        companion object {
            fun routeName(): String {
                return "search/remove/{id}"
            }
        }

        fun navigate(id: Int): String {
            // For id 42, this gives "search/remove/42".
            return routeName().replace("{id}", id.toString())
        }
    }
}
