/*
 * Maps each DestinationChangeType to the matching RideDestinationChange, converting its place
 * along the way.
 */
package ride

import editride.DestinationChangeType

fun DestinationChangeType.toRideDestinationChange(): RideDestinationChange {
    // With no else branch, every DestinationChangeType subtype must be listed here, so adding one
    // breaks compilation.
    return when (this) {
        is DestinationChangeType.Add -> RideDestinationChange.AddDestination(place.toChangeDestinationPlace())
        is DestinationChangeType.Change -> RideDestinationChange.ChangeDestination(
            place.toChangeDestinationPlace()
        )
    }
}
