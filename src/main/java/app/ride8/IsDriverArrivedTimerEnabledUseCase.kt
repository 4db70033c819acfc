package app.ride8

import kotlinx.coroutines.flow.StateFlow
import app.state4.ToggleState
import ride.mapping2.GetRideUseCase
import util.map

class IsDriverArrivedTimerEnabledUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val driverArrivedTimerSwitch: ToggleState,
) {
    /**
     * Re-evaluates the current ride each time the switch changes; the switch value itself is not used.
     */
    fun execute(): StateFlow<Boolean> {
        return driverArrivedTimerSwitch.switch().map {
            // Ride changes alone don't re-emit; with no current ride the result is false.
            getRideUseCase.getRide().value?.let(::isTimerEnabledFor) ?: false
        }
    }
}
