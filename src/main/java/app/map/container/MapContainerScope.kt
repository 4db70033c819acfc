package app.map.container

import app.bridge.MapController

/**
 * A map scope whose additions are tracked; the action runs with the scope as receiver and the map
 * as argument.
 */
interface MapContainerScope {
    fun applyOnMap(runOnLoaded: MapContainerScope.(map: MapController) -> Unit)

    /**
     * Sets the callback run when the map under this scope is destroyed.
     */
    fun onMapDestroyed(action: () -> Unit)
}
