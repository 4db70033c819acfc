/*
 * Tears down ride map state when a DisposableEffect ends: sends true on the claim, clears the
 * presenter, then clears the pickup route overlay, removes its layers and drops the reference.
 */
package app.ride.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.events2.BooleanClaim
import ridemap.RideMapPresenter
import app.map.route.RouteOverlay

class MapCleanupDisposable(
    private val activateFavoriteInteractionBus: BooleanClaim,
    private val mapPresenter: RideMapPresenter,
    private val pickupRouteManager: MutableState<RouteOverlay?>
) : DisposableEffectResult {
    override fun dispose() {
        activateFavoriteInteractionBus.send(true)
        mapPresenter.clearAll()
        pickupRouteManager.value?.clearRoute()
        pickupRouteManager.value?.removeAllLayers()
        pickupRouteManager.value = null
    }
}
