/*
 * Asks for the given map marker to be detached by emitting it on the view model's flow; a null
 * marker emits nothing.
 */
package bottomsheetscaffold

import app.map2.MapMarker

class DetachDestinationMarkerJob(
    private val mapMarker: MapMarker?,
    private val vm: PreviewViewModel
) {
    suspend fun execute() {
        if (mapMarker != null) vm.shouldDetachMapMarkerFlow.emit(mapMarker)
    }
}
