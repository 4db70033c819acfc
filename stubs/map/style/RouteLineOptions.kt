/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package map.style

import android.content.Context
import app.navigation.customization.RouteLineResources

/** How route lines are drawn: their resources, the layer they sit below, and the vanishing line. */
class RouteLineOptions private constructor(
    val context: Context,
    val resourceProvider: RouteLineResources,
    val routeLineBelowLayerId: String?,
    val vanishingRouteLineEnabled: Boolean,
) {
    class Builder(private val context: Context) {
        private var resources: RouteLineResources = RouteLineResources.Builder().build()
        private var belowLayerId: String? = null
        private var vanishingEnabled = false

        fun withRouteLineResources(resources: RouteLineResources): Builder = apply { this.resources = resources }

        fun withRouteLineBelowLayerId(layerId: String): Builder = apply { belowLayerId = layerId }

        fun withVanishingRouteLineEnabled(enabled: Boolean): Builder = apply { vanishingEnabled = enabled }

        fun build() = RouteLineOptions(context, resources, belowLayerId, vanishingEnabled)
    }
}
