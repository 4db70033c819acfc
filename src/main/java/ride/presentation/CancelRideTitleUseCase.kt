/*
 * Returns the cancel-ride title from whichever text provider was injected.
 */
package ride.presentation

class CancelRideTitleUseCase(
    private val rideServiceTextProvider: RideServiceTextProvider
) {
    fun execute() = rideServiceTextProvider.cancelRideTitle
}
