/*
 * Map edits a user can ask for: report a road, add a place or edit a place.
 */
package poi

import app.flags.LatLng

sealed interface PlaceEditAction {
    data class ReportEditRoad(val location: LatLng) : PlaceEditAction
    data class AddPlace(val location: LatLng) : PlaceEditAction
    data class EditPlace(val poiUid: String) : PlaceEditAction
}
