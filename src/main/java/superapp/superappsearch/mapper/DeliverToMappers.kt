/*
 * Turns the deliver-to suggestion response into domain suggestions. Each listed suggestion becomes
 * a FAVORITE entry. The optional selected destination is mapped on its own, with its type
 * translated and a fallback id when none is given. The response mapper compares the two by id, so
 * both paths must produce matching ids for the duplicate removal to work.
 */
package superapp.superappsearch.mapper

import app.model.DeliverToSuggestion
import app.model.DeliverToType
import app.model.PromotionsDeliverToSuggestions
import ride.notification.toCoordinates
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.DeliverToSuggestionDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.DeliverToTypeDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.GetDeliverToSuggestionResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SelectedDeliverToDto

/**
 * Every list suggestion is tagged FAVORITE whatever its source and keeps its iconId. The
 * selected-entry mapper below reads the type from the DTO instead and always sets iconId to null.
 */
internal fun DeliverToSuggestionDto.toSuggestionDomain() = DeliverToSuggestion(
    id = id,
    title = title,
    shortAddress = shortAddress,
    location = location.toCoordinates(),
    type = DeliverToType.FAVORITE,
    iconId = iconId,
)

/**
 * A missing id becomes DEFAULT_DELIVER_TO_SUGGESTION_ID, the same value the response mapper uses
 * as selectedSuggestionId when there is no selection. A null id therefore never reaches
 * selectedSuggestionId.
 */
internal fun SelectedDeliverToDto.toSelectedDomain() = DeliverToSuggestion(
    id = id ?: "DEFAULT_DELIVER_TO_SUGGESTION_ID",
    title = title,
    shortAddress = shortAddress,
    location = location.toCoordinates(),
    type = type.toDeliverToTypeDomain(),
    iconId = null,
)

/**
 * Declared on the nullable type so that a missing type can be mapped without a null check at the
 * call site.
 */
internal fun DeliverToTypeDto?.toDeliverToTypeDomain(): DeliverToType = when (this) {
    // Null and the unspecified value both collapse to UNSPECIFIED. For example, a selected
    // destination with no type comes out UNSPECIFIED, not FAVORITE.
    DeliverToTypeDto.DELIVER_TO_TYPE_UNSPECIFIED, null -> DeliverToType.UNSPECIFIED
    DeliverToTypeDto.FAVORITE -> DeliverToType.FAVORITE
    DeliverToTypeDto.RECENT -> DeliverToType.RECENT
    DeliverToTypeDto.CURRENT_LOCATION -> DeliverToType.CURRENT_LOCATION
}

// The selected destination comes first; its duplicate is removed from the remaining suggestions.
internal fun GetDeliverToSuggestionResponseDto.toDomain() = this.suggestions
    .map { it.toSuggestionDomain() }
    .let { allSuggestions ->
        deliverTo?.toSelectedDomain()?.let { selectedDeliverTo ->
            allSuggestions
                .filterNot { it.id == selectedDeliverTo.id }
                .let { filteredSuggestions ->
                    PromotionsDeliverToSuggestions(
                        selectedSuggestionId = selectedDeliverTo.id,
                        suggestions = listOf(selectedDeliverTo) + filteredSuggestions
                    )
                }
        } ?: PromotionsDeliverToSuggestions(
            selectedSuggestionId = "DEFAULT_DELIVER_TO_SUGGESTION_ID",
            suggestions = allSuggestions
        )
    }
