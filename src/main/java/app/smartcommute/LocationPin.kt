/*
 * Pairs map coordinates with an optional label, which is null by default.
 */
package app.smartcommute

import taxi.tap30.passenger.domain.entity.Coordinates

data class LocationPin(
    val location: Coordinates,
    val label: String? = null
)
