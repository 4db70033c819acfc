/*
 * Defines the home screen's analytics events: top-level values, each built once when the file's
 * properties are initialized, and functions that build a new event on every call. Map and search
 * events come in mirrored origin and destination groups. Each name comes from a HomeEventNames
 * builder given "origin" or "destination" and is passed through createVersionedEvent, which adds a
 * "version" parameter. The remaining events hand a literal name or builder output straight to the
 * imported factory with no parameters. The two functions at the end put caller-supplied strings
 * into the parameter map.
 */
package home.analytics

import app.analytics4.createWebEngageEnabledEvent
import analytics4.AnalyticsEvent
import analytics4.HomeEventNames

// ORIGIN MAP
val homeOriginMapViewEvent = createVersionedEvent(HomeEventNames.HomeMapEvents.view("origin"))
/**
 * Origin map events pass "origin" to the HomeMapEvents builders. The destination group below calls
 * the same builders with "destination", so a new map event needs an entry in both groups to keep
 * them matched.
 */
val homeOriginMapPinClickedEvent = createVersionedEvent(HomeEventNames.HomeMapEvents.pinClick("origin"))
val homeOriginMapConfirmedEvent = createVersionedEvent(HomeEventNames.HomeMapEvents.callToActionClick("origin"))
val homeOriginMapMyLocationFabClickedEvent = createVersionedEvent(HomeEventNames.HomeMapEvents.myLocationFabClick("origin"))
val homeOriginMapSearchInputClickedEvent = createVersionedEvent(HomeEventNames.HomeMapEvents.searchInputClick("origin"))
val homeOriginMapBackClickedEvent = createVersionedEvent(HomeEventNames.HomeMapEvents.backClick("origin"))

// DESTINATION MAP
val homeDestinationMapViewEvent = createVersionedEvent(HomeEventNames.HomeMapEvents.view("destination"))
/**
 * Mirror of the origin map group: the same six builders, called with "destination".
 */
val homeDestinationMapPinClickedEvent = createVersionedEvent(HomeEventNames.HomeMapEvents.pinClick("destination"))
val homeDestinationMapConfirmedEvent = createVersionedEvent(HomeEventNames.HomeMapEvents.callToActionClick("destination"))
val homeDestinationMapMyLocationFabClickedEvent = createVersionedEvent(HomeEventNames.HomeMapEvents.myLocationFabClick("destination"))
val homeDestinationMapSearchInputClickedEvent = createVersionedEvent(HomeEventNames.HomeMapEvents.searchInputClick("destination"))
val homeDestinationMapBackClickedEvent = createVersionedEvent(HomeEventNames.HomeMapEvents.backClick("destination"))

// ORIGIN SEARCH
val homeOriginSearchViewEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.view("origin"))
/**
 * Origin search events log suggestion clicks and result clicks separately for the default,
 * favorite and recent kinds. Each kind has its own builder, so the six click events here get six
 * distinct names.
 */
val homeOriginSearchInputTypeEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.location("origin"))
val homeOriginSearchFavoriteRowClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.favoriteRowClick("origin"))
val homeOriginSearchAddNewFavClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.addNewFavoriteClick("origin"))
val homeOriginSearchMapRowClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.mapRowClick("origin"))
val homeOriginSearchDefaultSuggestionClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.defaultSuggestionClick("origin"))
val homeOriginSearchFavSuggestionClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.favSuggestionClick("origin"))
val homeOriginSearchRecentSuggestionClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.recentSuggestionClick("origin"))
val homeOriginSearchDefaultResultClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.defaultResultClick("origin"))
val homeOriginSearchFavResultClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.favResultClick("origin"))
val homeOriginSearchRecentResultClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.recentResultClick("origin"))
val homeOriginSearchBackClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.backClick("origin"))
/**
 * The rfo fab event is built from the search builders even though its value name leaves out
 * "Search". Like the other search events, it still carries the version parameter.
 */
val homeOriginRfoFabClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.rfoFabClick("origin"))

// DESTINATION SEARCH
val homeDestinationSearchViewEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.view("destination"))
/**
 * Destination search uses the same builders as origin search, listed in a different order. Each
 * value is built on its own, so the order changes nothing.
 */
val homeDestinationSearchInputTypeEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.location("destination"))
val homeDestinationSearchFavoriteRowClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.favoriteRowClick("destination"))
val homeDestinationSearchAddNewFavClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.addNewFavoriteClick("destination"))
val homeDestinationSearchMapRowClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.mapRowClick("destination"))
val homeDestinationSearchRecentSuggestionClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.recentSuggestionClick("destination"))
val homeDestinationSearchFavSuggestionClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.favSuggestionClick("destination"))
val homeDestinationSearchDefaultSuggestionClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.defaultSuggestionClick("destination"))
val homeDestinationSearchRecentResultClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.recentResultClick("destination"))
val homeDestinationSearchFavResultClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.favResultClick("destination"))
val homeDestinationSearchDefaultResultClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.defaultResultClick("destination"))
val homeDestinationSearchBackClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.backClick("destination"))
val homeDestinationRfoFabClickedEvent = createVersionedEvent(HomeEventNames.HomeSearchEvents.rfoFabClick("destination"))

// RFO passenger
val homeRfoSelectRiderEvent = createWebEngageEnabledEvent("ride_preview_rfo_select_passenger")
/**
 * The rfo passenger events use literal names and no parameter map, so unlike the map and search
 * events they carry no version field.
 */
val homeRfoAddedNewPassengerEvent = createWebEngageEnabledEvent("ride_preview_rfo_add_new_passenger")

// RequestRide entrance
val rideRequestEntranceClickEvent = createWebEngageEnabledEvent("home_entrance_click")

/**
 * The bottom-sheet names come from HomeEventNames.bottomSheetCollapsed but skip
 * createVersionedEvent, so these events have no "version" parameter.
 */
val homeDestinationBottomSheetCollapsed = createWebEngageEnabledEvent(HomeEventNames.bottomSheetCollapsed("destination"))

val homeOriginBottomSheetCollapsed = createWebEngageEnabledEvent(HomeEventNames.bottomSheetCollapsed("origin"))

/**
 * Origin ride suggestion events use fixed literal names with no parameters.
 */
val originRideSuggestionClickedEvent = createWebEngageEnabledEvent("origin_ride_suggestion_clicked")

val originRideSuggestionSeenEvent = createWebEngageEnabledEvent("origin_ride_suggestion_seen")

/**
 * Every map and search event above is built through this function, so changing "v4" here changes
 * the version reported by all of them at once. Each call builds its own mutable map holding the
 * single entry "version" to "v4".
 */
fun createVersionedEvent(eventName: String) =
    createWebEngageEnabledEvent(
        eventName,
        mutableMapOf("version" to "v4")
    )

/**
 * A new event is built on every call, with the caller's string stored under "type". For example,
 * passing "x" yields "home_location_communication_shown" with parameters {type=x}.
 */
fun getLocationCommunicationShownEvent(type: String) =
    createWebEngageEnabledEvent(
        "home_location_communication_shown",
        mutableMapOf("type" to type)
    )

/**
 * Both arguments go into one parameter map in a single event. For example, type "a" and state "b"
 * give "home_suggested_map_pins_click" with {type=a, state=b}.
 */
fun getSuggestedMapPinsClickEvent(type: String, state: String): AnalyticsEvent =
    createWebEngageEnabledEvent(
        "home_suggested_map_pins_click",
        mutableMapOf("type" to type, "state" to state)
    )
