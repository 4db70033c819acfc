/*
 * Adds a POI click listener to the map container when this effect starts and removes it on dispose
 * or when the scope changes, doing nothing if the scope is null.
 */
package components3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import app.map.container.rememberMapContainerScope
import app.map2.MapPoi

@Composable
fun HandlePoiClick(onPoiClicked: (MapPoi) -> Unit) {
    val mapContainerScope = rememberMapContainerScope()
    // The registered listener always forwards to the latest callback without re-registering
    val callback = rememberUpdatedState(onPoiClicked)
    DisposableEffect(mapContainerScope) {
        // The same listener instance goes to both add and remove, so the removal matches what was
        // registered.
        val listener: (MapPoi) -> Unit = { poi ->
            callback.value(poi)
        }
        mapContainerScope?.applyOnMap { mapContainerView ->
            mapContainerView.addPoiClickListener(listener)
        }
        onDispose {
            mapContainerScope?.applyOnMap { mapContainerView ->
                mapContainerView.removePoiClickListener(listener)
            }
        }
    }
}
