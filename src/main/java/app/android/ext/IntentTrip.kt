/*
 * Holds a trip's optional origin and required destination coordinates.
 */
package app.android.ext

import taxi.tap30.passenger.domain.entity.Coordinates

data class IntentTrip(
    val origin: Coordinates?,
    val destination: Coordinates
)
