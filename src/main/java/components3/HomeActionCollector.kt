/*
 * Maps each home view model action to one side effect. Errors become toasts, camera and marker
 * actions go to the map, screen actions go to the navigation controller, and collapse acts on the
 * bottom sheet. When the platform bridge or map container is null, those actions are silently
 * dropped.
 */
package components3

import androidx.compose.material.BottomSheetState
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import app.map.container.MapContainerScope
import app.bridge.PlatformBridge
import app.route.point.MapAndSearchNto
import app.route.point.RoutePointType
import app.navigation.Screens
import app.ui.toast.ToastManager
import home2.HomeViewModel.Action

class HomeActionCollector(
    private val toaster: ToastManager,
    private val defaultError: String,
    private val noRoutesMessage: String,
    private val platform: PlatformBridge?,
    private val mapContainer: MapContainerScope?,
    private val navigation: NavHostController,
    private val bottomSheetState: () -> BottomSheetState,
) : FlowCollector<Action> {
    /**
     * Called once per action, in emission order; the next action waits until this call returns.
     */
    override suspend fun emit(value: Action) {
        when (value) {
            Action.ShowErrorCommunicatingWithServer -> toaster.error(defaultError) { }
            Action.ShowErrorWithExistingSettingsRoutingIsNotAvailable -> toaster.error(noRoutesMessage) {}
            // With a null platform bridge the app is not closed and the action is simply ignored.
            Action.CloseApp -> platform?.closeApplication(false)
            is Action.MoveCameraToPosition -> mapContainer?.applyOnMap { view ->
                view.animateCamera(value.mapCameraUpdate, 500)
            }
            is Action.DetachMapMarker -> mapContainer?.applyOnMap { view ->
                view.detach(value.mapMarker.id)
            }
            Action.NavigateToMenu -> navigation.navigate(Screens.Menu)
            Action.NavigateToPreview -> navigation.navigate(Screens.Preview2)
            // Opens the map and search screen to choose the route origin, with its two leading
            // arguments left null.
            Action.NavigateToSelectOrigin -> navigation.navigate(
                Screens.MapAndSearch(
                    MapAndSearchNto(
                        null,
                        null,
                        RoutePointType.Origin,
                        true,
                    ),
                ),
            )
            // The sheet state is read when the action arrives, not at construction; collapse
            // suspends until the animation ends, holding back later actions.
            Action.CollapseBottomSheet -> bottomSheetState().collapse()
        }
    }
}
