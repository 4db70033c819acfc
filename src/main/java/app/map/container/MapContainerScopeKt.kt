/*
 * Gives a composable a map scope tied to its place in the composition: the scope is created once
 * and destroyed, with all its registrations, when the composable leaves.
 */
package app.map.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember

@Composable
fun rememberMapContainerScope(): MapContainerScope? {
    // Returns null, creating no scope, while the composition local holds no map.
    val mapContainerView = LocalMapContainerView.current.map ?: return null
    val mapContainerScope =
        remember { MapContainerScope2(mapContainerView) }
    DisposableEffect(Unit) {
        createDisposableEffect(mapContainerScope)
    }
    return mapContainerScope
}

fun DisposableEffectScope.createDisposableEffect(scope: MapContainerScope2) :DisposableEffectResult{
    return  MapScopeDisposer(scope)
}
