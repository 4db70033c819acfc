package taxi.tap30.passenger.feature.home.ridepreview.main.map

import app.map.model2.MapPadding

/**
 * Told when the map's padding changes.
 */
interface PaddingChangeListener {
    fun onPaddingChanged(mapPadding: MapPadding)
}
