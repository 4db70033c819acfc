/*
 * Keeps each label view on the selection screen's map aligned with its coordinates. For every
 * entry in markerLabelViews, it projects the coordinates to a screen point with the map's
 * projection and passes that point to the label view.
 */
package taxi.tap30.passenger.feature.home.destination

import cartography.map.MapController2 as MapController

import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView

private class LabelPositionUpdater(private val screen: SelectNewDestinationScreen) :
    (MapController) -> Unit {
    override fun invoke(mapController: MapController) {
        screen.markerLabelViews.forEach { (coordinates, marker) ->
            val screenLocation = mapController.projectionHandler.toScreenLocation(
                coordinates.toLatLng()
            )
            (marker.customView as MapLocationLabelView).updatePosition(screenLocation)
        }
    }
}
