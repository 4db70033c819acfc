package app.nearby

import app.location7.AbstractNearbyViewModel
import app.map.snapping.RoadSnapper

/**
 * A nearby listener that passes every received nearby data to [stickToRoad].
 *
 * @property stickToRoad an interactor that conditionally sticks to the nearby road.
 */
class StickToRoadNearbyListener(private val stickToRoad: RoadSnapper) : NearbyController() {
    /**
     * Every nearby update is forwarded; whether to stick to the road is decided inside
     * conditionalStickToRoad.
     */
    override fun nearbyReceived(nearbyData: AbstractNearbyViewModel.State) {
        stickToRoad.conditionalStickToRoad(nearbyData)
    }
}
