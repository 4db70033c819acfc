/*
 * Builds analytics event names for the favorite-location screens by prefixing a caller-supplied
 * state to a fixed suffix. For example, `FavoriteMapEvents.view("origin")` returns
 * "origin_favorite_map_view". Map-screen and search-screen names are grouped in nested objects,
 * and the confirm bottom sheet sits at the top level. The state is inserted as given, so an empty
 * state yields a name that starts with an underscore.
 */
package analytics4

object FavoriteScreenEvents {
    object FavoriteMapEvents {
        fun view(state: String): String {
            return "${state}_favorite_map_view"
        }

        fun searchInputClick(state: String): String {
            return "${state}_favorite_map_search_input_click"
        }

        fun callToActionClick(state: String): String {
            return "${state}_favorite_map_call_to_action_click"
        }

        fun myLocationFabClick(state: String): String {
            return "${state}_favorite_map_my_location_fab_click"
        }

        fun pinClick(state: String): String {
            return "${state}_favorite_map_pin_click"
        }

        fun backClick(state: String): String {
            return "${state}_favorite_map_back_click"
        }
    }

    /**
     * This name belongs to neither nested group; it is built the same way under the plain
     * "favorite" prefix.
     */
    fun confirmBottomSheetView(state: String): String {
        return "${state}_favorite_confirm_bottom_sheet_view"
    }

    object FavoriteSearchEvents {
        fun view(state: String): String {
            return "${state}_favorite_search_view"
        }

        /**
         * Returns a name ending in "_favorite_search_type".
         */
        fun location(state: String): String {
            return "${state}_favorite_search_type"
        }

        fun backClick(state: String): String {
            return "${state}_favorite_search_back_click"
        }

        /**
         * Returns a name ending in "map_icon_click".
         */
        fun mapRowClick(state: String): String {
            return "${state}_favorite_search_map_icon_click"
        }

        fun favoriteRowClick(state: String): String {
            return "${state}_favorite_search_favorite_location_click"
        }

        fun addNewFavoriteClick(state: String): String {
            return "${state}_favorite_search_add_favorite_click"
        }

        fun favSuggestionClick(state: String): String {
            return "${state}_favorite_search_fav_suggestion_click"
        }

        fun recentSuggestionClick(state: String): String {
            return "${state}_favorite_search_recent_suggestion_click"
        }

        fun defaultSuggestionClick(state: String): String {
            return "${state}_favorite_search_default_suggestion_click"
        }

        /**
         * The fav, recent and default result clicks mirror the suggestion clicks above, differing
         * only in the "result" part of the name.
         */
        fun favResultClick(state: String): String {
            return "${state}_favorite_search_fav_result_click"
        }

        fun recentResultClick(state: String): String {
            return "${state}_favorite_search_recent_result_click"
        }

        fun defaultResultClick(state: String): String {
            return "${state}_favorite_search_default_result_click"
        }
    }
}
