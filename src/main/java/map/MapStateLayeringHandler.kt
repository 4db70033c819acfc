/*
 * Forwards the map layering state to the map controller through applyOnMap's runOnLoaded callback
 * whenever that state changes.
 */
package map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.map.container.rememberMapContainerScope
import app.map2.MapLayersState

@Composable
fun HandleUpdateMapStateLayering(mapLayersState: MapLayersState) {
	val mapContainerScope = rememberMapContainerScope()
	// A new mapLayersState restarts the effect; a null scope skips it.
	LaunchedEffect(mapLayersState){
		mapContainerScope?.applyOnMap(
			runOnLoaded = { controller->
				controller.updateMapStateLayering(mapLayersState)
            },
		)
	}
}
