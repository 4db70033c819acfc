package favorite.analytics

import analytics4.FavoriteScreenEvents.FavoriteMapEvents
import analytics4.FavoriteScreenEvents.FavoriteSearchEvents
import analytics4.log
import app.ridepreview.map.RideRequestSearchItem
import app.ridepreview.map.SavedPlaceTab
import home.analytics.createVersionedEvent

/**
 * Analytics of the add-favourite map and search pages. Every event name starts with the flow's
 * state: "edit" when an existing favourite is being edited, "add" otherwise.
 */
object FavoriteLogger {

    private fun state(isFavoritesFlow: Boolean): String = if (isFavoritesFlow) "edit" else "add"

    private fun logEvent(name: String) {
        log(createVersionedEvent(name))
    }

    fun logAddFavoriteSearchPageBackClicked(isFavoritesFlow: Boolean) {
        logEvent(FavoriteSearchEvents.backClick(state(isFavoritesFlow)))
    }

    fun logAddFavoriteMapPageBackClicked(isFavoritesFlow: Boolean) {
        logEvent(FavoriteMapEvents.backClick(state(isFavoritesFlow)))
    }

    // A collapsed sheet shows the map page, an expanded one the search page.
    fun logAddFavoriteBottomSheetStateChanged(isFavoritesFlow: Boolean, isMap: Boolean) {
        if (isMap) {
            logEvent(FavoriteMapEvents.view(state(isFavoritesFlow)))
        } else {
            logEvent(FavoriteSearchEvents.view(state(isFavoritesFlow)))
        }
    }

    fun logAddFavoriteMapPinClicked(isFavoritesFlow: Boolean) {
        logEvent(FavoriteMapEvents.pinClick(state(isFavoritesFlow)))
    }

    fun logAddFavoriteSearchInputType(isFavoritesFlow: Boolean) {
        logEvent(FavoriteSearchEvents.location(state(isFavoritesFlow)))
    }

    fun logAddFavoriteMapSearchBarClicked(isFavoritesFlow: Boolean) {
        logEvent(FavoriteMapEvents.searchInputClick(state(isFavoritesFlow)))
    }

    fun logAddFavoriteFavoriteItemClicked(isFavoritesFlow: Boolean) {
        logEvent(FavoriteSearchEvents.favoriteRowClick(state(isFavoritesFlow)))
    }

    fun logAddFavoriteSelectByMapClicked(isFavoritesFlow: Boolean) {
        logEvent(FavoriteSearchEvents.mapRowClick(state(isFavoritesFlow)))
    }

    fun logAddFavoriteMyLocationFabClicked(isFavoritesFlow: Boolean) {
        logEvent(FavoriteMapEvents.myLocationFabClick(state(isFavoritesFlow)))
    }

    fun logAddFavoriteConfirmLocationButtonClicked(isFavoritesFlow: Boolean) {
        logEvent(FavoriteMapEvents.callToActionClick(state(isFavoritesFlow)))
    }

    /**
     * With an empty query the tapped row is a suggestion, otherwise a search result; the row's tab
     * picks the favourite, recent or default event.
     */
    fun logAddFavoriteSearchAndSuggestionItemClicked(
        isQueryEmpty: Boolean,
        isFavoritesFlow: Boolean,
        item: RideRequestSearchItem,
    ) {
        val state = state(isFavoritesFlow)
        val name = when (item.type) {
            SavedPlaceTab.Favorite ->
                if (isQueryEmpty) FavoriteSearchEvents.favSuggestionClick(state) else FavoriteSearchEvents.favResultClick(state)
            SavedPlaceTab.Recent ->
                if (isQueryEmpty) FavoriteSearchEvents.recentSuggestionClick(state) else FavoriteSearchEvents.recentResultClick(state)
            SavedPlaceTab.Default ->
                if (isQueryEmpty) FavoriteSearchEvents.defaultSuggestionClick(state) else FavoriteSearchEvents.defaultResultClick(state)
        }
        logEvent(name)
    }
}
