/*
 * Returns the active ride, read fresh from the Compose state on each call; the cast throws unless
 * the ride data is a Ride.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.runtime.State
import taxi.tap30.passenger.domain.entity.Ride
import viewmodels.ActiveRideViewModel

class ActiveRideProvider(private val state: State<ActiveRideViewModel.State>) : () -> Ride {
    override fun invoke(): Ride {
        return InRideComposable.getActiveRideState(state)
            .activeRide
            .data as Ride
    }
}
