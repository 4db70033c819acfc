/*
 * Converts domain deliver-to suggestions into the UI models. Each suggestion's shortcut type is
 * mapped twice, once to a SearchPlaceType and once to a SavedPlaceType icon. The list is then
 * wrapped as an immutable list, and the selected id is copied unchanged.
 */
package promo.ui

import kotlinx.collections.immutable.toImmutableList
import app.places.model.DeliverToSuggestion
import app.places.model.LocationShortcutType
import app.places.model.PromotionsDeliverToSuggestions
import taxi.tap30.SmartLocationIcon

/**
 * Maps each shortcut kind to the search type of the same name.
 */
private fun toUiType(type: LocationShortcutType): SearchPlaceType =
    when (type) {
        LocationShortcutType.UNSPECIFIED -> SearchPlaceType.Unspecified
        LocationShortcutType.FAVORITE -> SearchPlaceType.Favorite
        LocationShortcutType.RECENT -> SearchPlaceType.Recent
        LocationShortcutType.CURRENT_LOCATION -> SearchPlaceType.CurrentLocation
    }

// Favorites take their icon from the saved icon id.
private val DeliverToSuggestion.iconType: SavedPlaceType
    get() =
        when (type) {
            // A favorite whose iconId matches neither the HOME nor the WORK id falls back to the
            // Star icon.
            LocationShortcutType.FAVORITE -> when (iconId) {
                SmartLocationIcon.HOME.id -> SavedPlaceType.Home
                SmartLocationIcon.WORK.id -> SavedPlaceType.Work
                else -> SavedPlaceType.Star
            }

            // Unspecified shares the generic Star icon rather than having one of its own.
            LocationShortcutType.UNSPECIFIED -> SavedPlaceType.Star
            LocationShortcutType.RECENT -> SavedPlaceType.Recent
            LocationShortcutType.CURRENT_LOCATION -> SavedPlaceType.CurrentLocation
        }

private fun DeliverToSuggestion.toUiModel(): DeliverToSuggestionUiModel =
    DeliverToSuggestionUiModel(
        id = id,
        title = title,
        shortAddress = shortAddress,
        latitude = location.latitude,
        longitude = location.longitude,
        type = toUiType(type),
        iconType = this.iconType,
    )

/**
 * Suggestion order is kept, and the selected id is not checked against the list.
 */
internal fun PromotionsDeliverToSuggestions.toUiModel(): DeliverToSuggestionsUiModel =
    DeliverToSuggestionsUiModel(
        selectedSuggestionId = selectedSuggestionId,
        suggestions = suggestions.map { it.toUiModel() }.toImmutableList(),
    )
