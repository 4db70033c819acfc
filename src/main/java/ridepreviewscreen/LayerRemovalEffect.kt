/*
 * Clears all route-line layers through RouteLineRenderer when Compose disposes this effect's
 * result.
 */
package ridepreviewscreen

import androidx.compose.runtime.DisposableEffectResult
import map.congestion.RouteLineRenderer

internal class LayerRemovalEffect(private val routeLineLayerUtil: RouteLineRenderer) :
    DisposableEffectResult {
    override fun dispose() {
        routeLineLayerUtil.removeAllLayers()
    }
}
