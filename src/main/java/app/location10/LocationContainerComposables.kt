/*
 * Gives a composable a location bridge whose listeners are removed automatically when the
 * composable leaves the composition.
 */
package app.location10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import app.bridge.GpsLocationBridge
import app.location10.LocalLocationContainer

@Composable
fun rememberLocationContainer(): GpsLocationBridge? {
    // Returns null when the composition local holds no container.
    val locationContainer =
        LocalLocationContainer.current.locationContainer ?: return null
    val scopedLocationContainer = remember {
        ScopedLocationContainer(locationContainer)
    }
    // Keyed on Unit, so it is set up once and disposed only when leaving.
    DisposableEffect(Unit) {
        ScopeDisposableEffectResult(scopedLocationContainer)
    }
    return scopedLocationContainer
}
