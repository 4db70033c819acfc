/*
 * Compose calls dispose when the effect leaves; it tears down the whole map scope.
 */
package app.map.container

import androidx.compose.runtime.DisposableEffectResult

class MapScopeDisposer(private val mapContainerScope: MapContainerScope2) :
    DisposableEffectResult {
    override fun dispose() {
        mapContainerScope.destroyMapScope()
    }
}
