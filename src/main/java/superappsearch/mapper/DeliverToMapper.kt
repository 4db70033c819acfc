package superappsearch.mapper

import app.places.model.DeliverToSuggestion
import app.places.model.LocationShortcutType
import app.places.model.PromotionsDeliverToSuggestions
import ride.notification.toCoordinates
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.DeliverToSuggestionDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.DeliverToTypeDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.GetDeliverToSuggestionResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SelectedDeliverToDto

/**
 * Listed suggestions are always typed FAVORITE; only the selected location takes its type from the
 * response.
 */
private fun DeliverToSuggestionDto.toDomain(): DeliverToSuggestion {
    return DeliverToSuggestion(
        id = this.id,
        title = this.title,
        shortAddress = this.shortAddress,
        location = this.location.toCoordinates(),
        type = LocationShortcutType.FAVORITE,
        iconId = this.iconId
    )
}

/**
 * A missing id becomes the same placeholder used for selectedSuggestionId, and iconId is always
 * null for the selection.
 */
private fun SelectedDeliverToDto.toDomain(): DeliverToSuggestion {
    return DeliverToSuggestion(
        id = this.id ?: "DEFAULT_DELIVER_TO_SUGGESTION_ID",
        title = this.title,
        shortAddress = this.shortAddress,
        location = this.location.toCoordinates(),
        type = this.type.toDomain(),
        iconId = null
    )
}

/**
 * Null and DELIVER_TO_TYPE_UNSPECIFIED both give UNSPECIFIED; the when is exhaustive, so a new DTO
 * constant fails compilation until it is mapped here.
 */
private fun DeliverToTypeDto?.toDomain(): LocationShortcutType {
    return when (this) {
        DeliverToTypeDto.DELIVER_TO_TYPE_UNSPECIFIED -> LocationShortcutType.UNSPECIFIED
        DeliverToTypeDto.FAVORITE -> LocationShortcutType.FAVORITE
        DeliverToTypeDto.RECENT -> LocationShortcutType.RECENT
        DeliverToTypeDto.CURRENT_LOCATION -> LocationShortcutType.CURRENT_LOCATION
        null -> LocationShortcutType.UNSPECIFIED
    }
}

fun GetDeliverToSuggestionResponseDto.toDomain(): PromotionsDeliverToSuggestions {
    val suggestions = this.suggestions.map { it.toDomain() }
    val defaultLocation = this.deliverTo?.toDomain()

    // Without a selected location the suggestions keep their response order, and the selected id is the
    // placeholder.
    if (defaultLocation == null) {
        return PromotionsDeliverToSuggestions(
            selectedSuggestionId = "DEFAULT_DELIVER_TO_SUGGESTION_ID",
            suggestions = suggestions
        )
    }

    // Drops suggestions that share the selected id so the location is not shown twice: suggestions
    // [A, B, C] with selected B give [B, A, C] and selectedSuggestionId B.
    val otherSuggestions = suggestions.filterNot { it.id == defaultLocation.id }
    return PromotionsDeliverToSuggestions(
        selectedSuggestionId = defaultLocation.id,
        suggestions = listOf(defaultLocation) + otherSuggestions
    )
}
