/*
 * Holds one optional suggested origin plus an optional list of further origin coordinates.
 */
package taxi.tap30.passenger.domain.entity

data class OriginSuggestion(
    val suggestedOrigin: Coordinates?,
    val additionalSuggestedOrigins: List<Coordinates>?
)
