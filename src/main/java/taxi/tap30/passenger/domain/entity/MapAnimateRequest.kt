/*
 * Map event that requests a camera update; propagate defaults to true and the callback to null.
 */
package taxi.tap30.passenger.domain.entity

import cartography.map.AnimationCallback
import cartography.map.CameraUpdate

data class MapAnimateRequest(
    val cameraUpdate: CameraUpdate,
    val propagate: Boolean = true,
    val cancelableCallback: AnimationCallback? = null
) : MapEvent()
