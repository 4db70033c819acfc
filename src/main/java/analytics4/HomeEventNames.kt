/*
 * Pure string builders with no state. Each joins the caller's state, an underscore and a fixed
 * suffix; map events use the "_home_map_" suffixes and search events use the "_home_search_" ones.
 * The returned string is the logged event name, so editing a suffix changes what is recorded.
 * Renaming a function changes nothing that is logged.
 */
package analytics4

/**
 * Builds the home screen's event names by prefixing state ("origin" or "destination") exactly as
 * given, in the same scheme as FavoriteScreenEvents. For example, state "origin" gives
 * "origin_home_map_view".
 */
object HomeEventNames {
    /**
     * For example, view("destination") returns "destination_home_map_view".
     */
    object HomeMapEvents {
        fun view(state: String): String {
            return "${state}_home_map_view"
        }

        fun searchInputClick(state: String): String {
            return "${state}_home_map_search_input_click"
        }

        fun callToActionClick(state: String): String {
            return "${state}_home_map_call_to_action_click"
        }

        fun myLocationFabClick(state: String): String {
            return "${state}_home_map_my_location_fab_click"
        }

        fun pinClick(state: String): String {
            return "${state}_home_map_pin_click"
        }

        fun backClick(state: String): String {
            return "${state}_home_map_back_click"
        }
    }

    /**
     * Belongs to neither nested object.
     */
    fun bottomSheetCollapsed(state: String): String {
        // For example, "origin" gives "origin_home_bottom_sheet_collapsed".
        return "${state}_home_bottom_sheet_collapsed"
    }

    /**
     * Several names here differ from their output and should be read from the string. location
     * emits "_home_search_type", mapRowClick emits "_home_search_map_icon_click", favoriteRowClick
     * emits "_home_search_favorite_location_click", and addNewFavoriteClick emits
     * "_home_search_add_favorite_click".
     */
    object HomeSearchEvents {
        fun view(state: String): String {
            return "${state}_home_search_view"
        }

        fun location(state: String): String {
            return "${state}_home_search_type"
        }

        fun backClick(state: String): String {
            return "${state}_home_search_back_click"
        }

        fun mapRowClick(state: String): String {
            return "${state}_home_search_map_icon_click"
        }

        fun favoriteRowClick(state: String): String {
            return "${state}_home_search_favorite_location_click"
        }

        fun addNewFavoriteClick(state: String): String {
            return "${state}_home_search_add_favorite_click"
        }

        fun favSuggestionClick(state: String): String {
            return "${state}_home_search_fav_suggestion_click"
        }

        fun recentSuggestionClick(state: String): String {
            return "${state}_home_search_recent_suggestion_click"
        }

        fun defaultSuggestionClick(state: String): String {
            return "${state}_home_search_default_suggestion_click"
        }

        fun favResultClick(state: String): String {
            return "${state}_home_search_fav_result_click"
        }

        fun recentResultClick(state: String): String {
            return "${state}_home_search_recent_result_click"
        }

        fun defaultResultClick(state: String): String {
            return "${state}_home_search_default_result_click"
        }

        fun rfoFabClick(state: String): String {
            return "${state}_home_search_rfo_fab_click"
        }
    }
}
