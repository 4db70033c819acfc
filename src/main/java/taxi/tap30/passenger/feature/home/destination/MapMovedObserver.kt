/*
 * On each non-null value, reports the map state's current location to the map view model's
 * mapMoved; null values are ignored.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.Observer

private class MapMovedObserver<T>(private val screen: SelectNewDestinationScreen) :
    Observer<T> {
    override fun onChanged(value: T) {
        value?.run {
            screen.mapViewModel().mapMoved(screen.mapState.currentLocation())
        }
    }
}
