/*
 * Sets the map style URI through the map controller once runOnLoaded fires, then tells the
 * navigation container whether dark mode is active, along with the route style.
 */
package map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.map.container.rememberMapContainerScope
import app.map.style.RouteStyleConfig
import app.navigation11.rememberNavigationContainer
import appmode.AppMode

@Composable
fun HandleSetMapStyle(
	appMode: AppMode,
	uri: String?,
	routeStyle: RouteStyleConfig?,
) {
	val mapContainerScope = rememberMapContainerScope()
	val navigationContainerApi = rememberNavigationContainer()
	// Keyed only on uri and routeStyle, so an appMode change alone does not rerun it.
	LaunchedEffect(uri,routeStyle){
		mapContainerScope?.applyOnMap(
			runOnLoaded = { controller ->
				if (!uri.isNullOrEmpty() && routeStyle != null){
					controller.setMapStyle(uri) {
						navigationContainerApi?.styleChanged(appMode == AppMode.DARK ,routeStyle)
					}
				}
			}
		)
	}
}
