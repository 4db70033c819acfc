/*
 * Applies MapViewModel state to the map. Separate handlers set the map layers, the style and the
 * annotations.
 */
package component3

import androidx.compose.runtime.Composable
import org.koin.compose.viewmodel.koinViewModel
import app.ui.viewmodel.state
import app.location.viewmodel.MapViewModel
import appmode.AppMode
import map.HandleMapAnnotationView
import map.HandleSetMapStyle
import map.HandleUpdateMapStateLayering

@Composable
internal fun HandleMap(appMode: AppMode) {
    val viewModel = koinViewModel<MapViewModel>()
    // The handlers below read fields from this state's current value, and the app mode also goes
    // to the style and annotation handlers.
    val uiState = viewModel.state()

    HandleUpdateMapStateLayering(uiState.value.mapLayersState)

    HandleSetMapStyle(appMode, uiState.value.mapStyleUrl, uiState.value.routeStyleConfig)

    HandleMapAnnotationView(appMode)
}
