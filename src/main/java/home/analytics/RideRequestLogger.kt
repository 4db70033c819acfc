/*
 * Turns user actions in the ride request flow into analytics events, one log call per action. Each
 * function holds no state and picks its event only from its arguments, mainly isOrigin, which
 * chooses between the origin and destination variant. Clicks on search items enter through
 * logRideRequestSearchAndSuggestionItemClicked. It picks the suggestion or search-result helper,
 * and that helper branches on item.type. The bottom sheet function instead combines isOrigin with
 * isMap to choose among four view events.
 */
package home.analytics

import analytics4.log
import app.ridepreview.map.RideRequestSearchItem
import app.ridepreview.map.SavedPlaceTab

/**
 * Picks the event first by item.type (Favorite, Default or Recent) and then by side, giving six
 * possible events. For example, a Recent item with isOrigin false logs
 * homeDestinationSearchRecentResultClickedEvent.
 */
fun logSearchResultClicked(isOrigin: Boolean, item: RideRequestSearchItem)
{
    when (item.type)
    {
        SavedPlaceTab.Favorite ->
        {
            if (isOrigin)
            {
                log(homeOriginSearchFavResultClickedEvent)
            }
            else
            {
                log(homeDestinationSearchFavResultClickedEvent)
            }
        }
        SavedPlaceTab.Default ->
        {
            if (isOrigin)
            {
                log(homeOriginSearchDefaultResultClickedEvent)
            }
            else
            {
                log(homeDestinationSearchDefaultResultClickedEvent)
            }
        }
        SavedPlaceTab.Recent ->
        {
            if (isOrigin)
            {
                log(homeOriginSearchRecentResultClickedEvent)
            }
            else
            {
                log(homeDestinationSearchRecentResultClickedEvent)
            }
        }
    }
}

/**
 * Has the same branch layout as logSearchResultClicked but logs the suggestion event family.
 * Changes to the tab types need matching branches in both functions.
 */
fun logSuggestionClicked(isOrigin: Boolean, item: RideRequestSearchItem)
{
    when (item.type)
    {
        SavedPlaceTab.Favorite ->
        {
            if (isOrigin)
            {
                log(homeOriginSearchFavSuggestionClickedEvent)
            }
            else
            {
                log(homeDestinationSearchFavSuggestionClickedEvent)
            }
        }
        SavedPlaceTab.Default ->
        {
            if (isOrigin)
            {
                log(homeOriginSearchDefaultSuggestionClickedEvent)
            }
            else
            {
                log(homeDestinationSearchDefaultSuggestionClickedEvent)
            }
        }
        SavedPlaceTab.Recent ->
        {
            if (isOrigin)
            {
                log(homeOriginSearchRecentSuggestionClickedEvent)
            }
            else
            {
                log(homeDestinationSearchRecentSuggestionClickedEvent)
            }
        }
    }
}

/**
 * Logs the origin or destination variant of the add-new-favorite click.
 */
fun logRideRequestAddNewFavoriteClicked(isOrigin: Boolean)
{
    if (isOrigin)
    {
        log(homeOriginSearchAddNewFavClickedEvent)
    }
    else
    {
        log(homeDestinationSearchAddNewFavClickedEvent)
    }
}

// isMap picks the map page view event, otherwise the search page view event is logged
fun logRideRequestBottomSheetStateChanged(isOrigin: Boolean, isMap: Boolean)
{
    // Together the four branches cover every combination of the two flags. For example, isOrigin
    // false with isMap true skips the first three tests and logs homeDestinationMapViewEvent.
    if (isOrigin && !isMap)
    {
        log(homeOriginSearchViewEvent)
    }
    else if (!isOrigin && !isMap)
    {
        log(homeDestinationSearchViewEvent)
    }
    else if (isOrigin && isMap)
    {
        log(homeOriginMapViewEvent)
    }
    else if (!isOrigin && isMap)
    {
        log(homeDestinationMapViewEvent)
    }
}

/**
 * The map-page functions from here down (confirm, back, pin, search bar, my-location) each log the
 * origin event when isOrigin is true and the destination event otherwise.
 */
fun logRideRequestConfirmLocationButtonClicked(isOrigin: Boolean)
{
    if (isOrigin)
    {
        log(homeOriginMapConfirmedEvent)
    }
    else
    {
        log(homeDestinationMapConfirmedEvent)
    }
}

fun logRideRequestFavoriteItemClicked(isOrigin: Boolean)
{
    if (isOrigin)
    {
        log(homeOriginSearchFavoriteRowClickedEvent)
    }
    else
    {
        log(homeDestinationSearchFavoriteRowClickedEvent)
    }
}

fun logRideRequestMapPageBackClicked(isOrigin: Boolean)
{
    if (isOrigin)
    {
        log(homeOriginMapBackClickedEvent)
    }
    else
    {
        log(homeDestinationMapBackClickedEvent)
    }
}

fun logRideRequestMapPinClicked(isOrigin: Boolean)
{
    if (isOrigin)
    {
        log(homeOriginMapPinClickedEvent)
    }
    else
    {
        log(homeDestinationMapPinClickedEvent)
    }
}

fun logRideRequestMapSearchBarClicked(isOrigin: Boolean)
{
    if (isOrigin)
    {
        log(homeOriginMapSearchInputClickedEvent)
    }
    else
    {
        log(homeDestinationMapSearchInputClickedEvent)
    }
}

fun logRideRequestMyLocationFabClicked(isOrigin: Boolean)
{
    if (isOrigin)
    {
        log(homeOriginMapMyLocationFabClickedEvent)
    }
    else
    {
        log(homeDestinationMapMyLocationFabClickedEvent)
    }
}

fun logRideRequestRfoClicked(isOrigin: Boolean)
{
    if (isOrigin)
    {
        log(homeOriginRfoFabClickedEvent)
    }
    else
    {
        log(homeDestinationRfoFabClickedEvent)
    }
}

/**
 * Logs nothing itself; isSuggestion only chooses the helper. For example, isSuggestion true,
 * isOrigin true with a Favorite item ends in homeOriginSearchFavSuggestionClickedEvent.
 */
fun logRideRequestSearchAndSuggestionItemClicked(
    isSuggestion: Boolean,
    isOrigin: Boolean,
    item: RideRequestSearchItem
)
{
    if (isSuggestion)
    {
        logSuggestionClicked(isOrigin, item)
    }
    else
    {
        logSearchResultClicked(isOrigin, item)
    }
}

/**
 * The search-page functions that follow (input type, back, select by map) use the same two-way
 * choice on isOrigin.
 */
fun logRideRequestSearchInputType(isOrigin: Boolean)
{
    if (isOrigin)
    {
        log(homeOriginSearchInputTypeEvent)
    }
    else
    {
        log(homeDestinationSearchInputTypeEvent)
    }
}

fun logRideRequestSearchPageBackClicked(isOrigin: Boolean)
{
    if (isOrigin)
    {
        log(homeOriginSearchBackClickedEvent)
    }
    else
    {
        log(homeDestinationSearchBackClickedEvent)
    }
}

fun logRideRequestSelectByMapClicked(isOrigin: Boolean)
{
    if (isOrigin)
    {
        log(homeOriginSearchMapRowClickedEvent)
    }
    else
    {
        log(homeDestinationSearchMapRowClickedEvent)
    }
}
