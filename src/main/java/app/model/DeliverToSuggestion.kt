/*
 * One deliver-to choice pairing id, labels, coordinates and type with an optional icon id.
 */
package app.model

import taxi.tap30.passenger.domain.entity.Coordinates

data class DeliverToSuggestion(
    val id: String,
    val title: String,
    val shortAddress: String,
    val location: Coordinates,
    val type: DeliverToType,
    val iconId: Int?
)
