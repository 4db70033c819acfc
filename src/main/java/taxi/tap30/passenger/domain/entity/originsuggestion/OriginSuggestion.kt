/*
 * One suggested origin point, made of its coordinates, a label and the icon to show.
 */
package taxi.tap30.passenger.domain.entity.originsuggestion

import taxi.tap30.passenger.domain.entity.Coordinates

data class OriginSuggestion(
    val location: Coordinates,
    val title: String,
    val iconType: OriginSuggestionIconType,
)
