package taxi.tap30.passenger.feature.home.ridepreview.main.map

import cartography.map.MapController2 as MapController

/**
 * Told once the map controller is ready to take actions.
 */
interface MapInitializationListener {
    fun onMapReady(mapController: MapController)
}
