/*
 * Models the closed set of destination edits: adding a place, changing one, or setting waiting
 * time.
 */
package ride

sealed class RideDestinationChange {
    data class AddDestination(val place: ChangeDestinationPlace) : RideDestinationChange()
    /**
     * The only case with no place; toRideDestinationChange never produces it.
     */
    data class UpdateWaitingTime(val minutes: Int) : RideDestinationChange()
    data class ChangeDestination(val place: ChangeDestinationPlace) : RideDestinationChange()
}
