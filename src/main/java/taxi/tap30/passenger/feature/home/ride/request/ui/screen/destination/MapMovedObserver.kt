/*
 * Tells the screen's map controller that the map moved, passing the current location from the map
 * state manager, on each non-null LiveData value.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.lifecycle.Observer
import taxi.tap30.passenger.domain.entity.MapEvent

class MapMovedObserver<T>(
    private val screen: SelectNewDestinationScreen,
) : Observer<T> {

    override fun onChanged(value: T) {
        if (value != null) {
            // The cast only checks the type; the event's fields are not read.
            value as MapEvent
            screen.mapController.mapMoved(
                screen.mapStateManager.currentLocation(),
            )
        }
    }
}
