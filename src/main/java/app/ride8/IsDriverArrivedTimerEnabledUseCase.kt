package app.ride8

import kotlinx.coroutines.flow.StateFlow
import app.state4.ToggleState
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import app.dispatch.map

class IsDriverArrivedTimerEnabledUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val driverArrivedTimerSwitch: ToggleState,
) {
    /**
     * Re-evaluates the current ride each time the switch changes; the switch value itself is not used.
     */
    fun execute(): StateFlow<Boolean> {
        return driverArrivedTimerSwitch.switch_().map {
            // Ride changes alone don't re-emit; with no current ride the result is false.
            getRideUseCase.getRide().value?.let(::isTimerEnabledFor) ?: false
        }
    }

    /**
     * The driver-arrived timer runs only for a ride whose driver has arrived and that carries its
     * arrival time (the timer is scheduled from arrivedAt).
     */
    private fun isTimerEnabledFor(ride: Ride): Boolean =
        ride.status == RideStatus.DRIVER_ARRIVED && ride.arrivedAt != null
}
