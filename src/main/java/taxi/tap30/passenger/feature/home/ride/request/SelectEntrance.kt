/*
 * Selects an entrance only for an index inside the current list, such as 0 to 2 for three
 * entrances; an empty list selects nothing.
 */
package taxi.tap30.passenger.feature.home.ride.request

private class SelectEntrance(private val screen: RideRequestScreen) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index in 0..screen.nearbyViewModel.entrancesFlow.value.size - 1) {
            screen.nearbyViewModel.selectEntrance(index)
        }
    }
}
