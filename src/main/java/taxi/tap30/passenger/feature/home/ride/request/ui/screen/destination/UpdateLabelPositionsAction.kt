/*
 * Moves each destination label view to the current screen position of its map coordinates, running
 * inside the map's scope.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import gf.MapScope
import map.MapLocationLabelView
import taxi.tap30.passenger.domain.entity.toLatLng

internal class UpdateLabelPositionsAction(private val screen: SelectNewDestinationScreen) : Function1<MapScope, Unit> {
    override operator fun invoke(it: MapScope) {
        for ((coordinates, marker) in screen.destinationMarkers) {
            // The projection reflects the current camera, so a label drifts from its place on the
            // map until this runs again.
            val point = it.projectionHandler.toScreenLocation(coordinates.toLatLng())
            // Each marker's custom view is a MapLocationLabelView
            (marker.customView as MapLocationLabelView).updatePosition(point)
        }
    }

}
