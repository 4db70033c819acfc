/*
 * Reports the map's current location to the screen's map view model for each non-null
 * ApiUsageSource observed, and ignores null values.
 */
package taxi.tap30.passenger.feature.home

import androidx.lifecycle.Observer
import cartography.map.ApiUsageSource

internal class MapMovedObserver(
    private val screen: SelectNewDestinationScreen,
) : Observer<ApiUsageSource?> {
    override fun onChanged(t: ApiUsageSource?) {
        t?.let { screen.mapViewModel().mapMoved(screen.mapStateManager.currentLocation()) }
    }
}
