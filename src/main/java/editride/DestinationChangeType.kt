/*
 * Tells adding a destination apart from changing one, and each kind carries the affected Place.
 */
package editride

import taxi.tap30.passenger.domain.entity.Place

sealed interface DestinationChangeType {
    data class Add(val place: Place) : DestinationChangeType
    data class Change(val place: Place) : DestinationChangeType
}
