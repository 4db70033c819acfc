/*
 * Holds the string tags UI tests use to locate ride preview, search and service onboarding views.
 * Fixed tags are public constants. Search row tags are built at runtime from private parts and a
 * bracketed index, so each row gets its own tag.
 */
package taxi.tap30.passenger.ridepreview.shared

import androidx.annotation.Keep
import app.ridepreview.map.RideRequestSearchItem
import app.ridepreview.map.SavedPlaceTab

@Keep
object UiTestTags {
    const val SEARCH_LOADING_VIEW = "SEARCH_LOADING_VIEW"
    const val RIDE_PREVIEW_REQUEST_BUTTON = "RIDE_PREVIEW_REQUEST_BUTTON"
    const val RIDE_PREVIEW_SETTINGS_SILENT_MODE_TOGGLE =
        "RIDE_PREVIEW_SETTINGS_SILENT_MODE_TOGGLE"
    const val RIDE_PREVIEW_SETTINGS_NEED_TRUNK_TOGGLE = "RIDE_PREVIEW_SETTINGS_NEED_TRUNK_TOGGLE"

    private const val SEARCH_ITEM = "SEARCH_ITEM"
    private const val SEARCH_ITEM_TITLE_TEXT = "SEARCH_ITEM_TITLE_TEXT"
    private const val SEARCH_ITEM_FAVORITE_TYPE = "_FAVORITE"
    private const val SEARCH_ITEM_SUGGESTION_TYPE = "_SUGGESTION"

    /**
     * Wraps an index in square brackets, so 3 gives "[3]".
     */
    fun getIndexString(index: Int) = "[$index]"

    /**
     * The suffix depends on the item's tab: Favorite gets the favorite suffix, and any other tab
     * gets the suggestion suffix.
     */
    fun getSearchItemTestTag(item: RideRequestSearchItem, index: Int): String {
        return SEARCH_ITEM +
                if (item.type == SavedPlaceTab.Favorite) {
                    SEARCH_ITEM_FAVORITE_TYPE
                } else {
                    SEARCH_ITEM_SUGGESTION_TYPE
                } + getIndexString(index)
    }

    /**
     * Title tags have no type suffix, so index 0 gives "SEARCH_ITEM_TITLE_TEXT[0]".
     */
    fun getSearchItemTitleTestTag(index: Int) = SEARCH_ITEM_TITLE_TEXT + getIndexString(index)

    const val SEARCH_CITY_TEXT_FIELD = "SEARCH_CITY_TEXT_FIELD"

    const val SEARCH_NOT_FOUND_RESULT_VIEW = "SEARCH_NOT_FOUND_RESULT_VIEW"

    // Service Onboarding
    const val SERVICE_ONBOARDING_BOTTOM_SHEET = "SERVICE_ONBOARDING_BOTTOM_SHEET"
    const val SERVICE_ONBOARDING_CLOSE_BUTTON = "SERVICE_ONBOARDING_CLOSE_BUTTON"
}
