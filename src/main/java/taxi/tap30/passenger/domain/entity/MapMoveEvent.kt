/*
 * Map event that describes a camera move, with optional location and zoom, its API source and a
 * screen projection.
 */
package taxi.tap30.passenger.domain.entity

import cartography.map.ApiUsageSource
import cartography.map.ScreenProjection

data class MapMoveEvent(
    val type: MapMoveEventType,
    val location: Coordinates?,
    val zoomLevel: Float?,
    val reason: ApiUsageSource,
    val projectionHandler: ScreenProjection
) : MapEvent() {

    /**
     * True only when the source is API_GESTURE; every other ApiUsageSource value gives false.
     */
    val isCausedByUser: Boolean
        get() = reason == ApiUsageSource.API_GESTURE
}
