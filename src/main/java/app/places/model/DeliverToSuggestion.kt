/*
 * One delivery-location option with display texts, coordinates, a shortcut type and an icon id
 * that may be null.
 */
package app.places.model

import taxi.tap30.passenger.domain.entity.Coordinates

data class DeliverToSuggestion(
    val id: String,
    val title: String,
    val shortAddress: String,
    val location: Coordinates,
    val type: LocationShortcutType,
    val iconId: Int?,
)
