/*
 * Pairs one origin Place with an ordered list of destination Places.
 */
package taxi.tap30.passenger.domain.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class TripRoute(
    val origin: Place,
    val destinations: List<Place>,
)
