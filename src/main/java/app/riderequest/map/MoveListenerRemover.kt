package app.riderequest.map

import cartography.map.ApiUsageSource
import cartography.map.MapController2

/**
 * Removes a previously added onMoveChanged listener from the map.
 */
class MoveListenerRemover(private val listener: (ApiUsageSource) -> Unit) : (MapController2) -> Unit {
    /**
     * Holds the same listener object that was added, so removal targets that registration.
     */
    override fun invoke(p1: MapController2) {
        p1.removeOnMoveChangedListener(onMoveListener = listener)
    }
}
