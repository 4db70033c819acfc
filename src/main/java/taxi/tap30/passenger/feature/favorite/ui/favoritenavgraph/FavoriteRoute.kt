/*
 * Defines the string routes of the favorite feature's navigation, split into a list graph and an
 * add graph. Each graph's companion gives its parent route and its objects give the child routes.
 * The remove route holds an id placeholder.
 */
package taxi.tap30.passenger.feature.favorite.ui.favoritenavgraph

sealed class FavoriteRoute {
    sealed class ListRoute : FavoriteRoute() {
        object ItemsRoute : ListRoute() {
            fun routeName(): String = "favorite/list/items"
        }

        object RemoveRoute : ListRoute() {
            fun routeName(): String = "favorite/list/remove/{id}"

            /**
             * Replaces the placeholder with the id, so navigate(7) gives "favorite/list/remove/7".
             */
            fun navigate(id: Int): String {
                return routeName().replace("{id}", "$id")
            }
        }

        companion object {
            fun routeName(): String = "favorite/list"
        }
    }

    sealed class AddRoute : FavoriteRoute() {
        object AddRegularRoute : AddRoute() {
            fun routeName(): String = "favorite/add/regular"
        }

        object AddDuplicateRoute : AddRoute() {
            fun routeName(): String = "favorite/add/duplicate"
        }

        object AddDeliverySubmitRoute : AddRoute() {
            fun routeName(): String = "favorite/add/deliverySubmit"
        }

        companion object {
            fun routeName(): String = "favorite/add"
        }
    }
}
