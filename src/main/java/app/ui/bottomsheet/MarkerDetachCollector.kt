package app.ui.bottomsheet

import kotlinx.coroutines.flow.FlowCollector

import app.map.container.MapContainerScope

import app.map2.MapMarker

// Removes every emitted marker from the map of the given container.
class MarkerDetachCollector(
    private val container: MapContainerScope?,
): FlowCollector<MapMarker> {
    /**
     * With a null container the emitted marker is dropped without effect. Only its id is used to
     * detach.
     */
    override suspend fun emit(value: MapMarker) {
        container?.applyOnMap { mapController ->
            mapController.detach(value.id)
        }
    }

}
