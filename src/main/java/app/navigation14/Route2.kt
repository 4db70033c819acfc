/*
 * Defines route names for a navigation graph, each prefixed with "finding/"; two routes carry
 * placeholders that getDestination fills in.
 */
package app.navigation14

sealed class Route2(val route: String) {
    /**
     * For example, MainRoute gives "finding/main".
     */
    fun navigationName(): String {
        return "finding/$route"
    }

    object MainRoute : Route2("main")
    object DisclaimerRoute : Route2("disclaimer")
    data object MultiServiceSelectionModal : Route2("multi_service_selection_modal")

    data object IntercityBidsList : Route2("intercity_bids_list")

    data object LineDescriptionInfo : Route2("line_description_info")

    object UrgentRoute : Route2("urgent/{newPrice}/{oldPrice}") {
        /**
         * For example, newPrice 120 and oldPrice 100 give "finding/urgent/120/100".
         */
        fun getDestination(newPrice: Long, oldPrice: Long): String {
            return navigationName()
                .replace("{newPrice}", newPrice.toString())
                .replace("{oldPrice}", oldPrice.toString())
        }
    }

    object AddFavoriteRoute : Route2("add_favorite/{lat}/{long}") {
        /**
         * Double.toString keeps the decimal point, so 35.7 and 51.4 give
         * "finding/add_favorite/35.7/51.4".
         */
        fun getDestination(lat: Double, long: Double): String {
            return navigationName().replace("{lat}", lat.toString())
                .replace("{long}", long.toString())
        }
    }
}
