package app.mapcamera

import androidx.compose.material.BottomSheetScaffoldState
import androidx.navigation.NavHostController
import app.bridge.GpsLocationBridge
import app.map.container.MapContainerScope
import mapandsearch.MapAndSearchViewModel
import app.navigation.Screens
import app.navigation7.popBackStackByScreen
import permission2.PermissionStateHolder
import app.ui.toast.ToastManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each view-model action into one UI side effect, handled in the order emitted.
 */
class MapAndSearchActionCollector(
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val navController: NavHostController,
    private val permissionStateHolder: PermissionStateHolder,
    private val gpsLocationBridge: GpsLocationBridge?,
    private val toastManager: ToastManager,
    private val notFoundMessage: String,
    private val mapContainerScope: MapContainerScope?,
    private val errorMessage: String,
    private val successMessage: String
) : FlowCollector<MapAndSearchViewModel.Action> {
    /**
     * Runs on the collecting coroutine, so a suspending call here delays the next action until it
     * returns.
     */
    override suspend fun emit(action: MapAndSearchViewModel.Action) {
        when (action) {
            // collapse and expand suspend until the sheet animation ends.
            MapAndSearchViewModel.Action.CollapseBottomSheet -> bottomSheetScaffoldState.bottomSheetState.collapse()
            MapAndSearchViewModel.Action.ExpandBottomSheet -> bottomSheetScaffoldState.bottomSheetState.expand()
            is MapAndSearchViewModel.Action.MoveMapToLocation -> mapContainerScope?.applyOnMap { mapContainerView ->
                mapContainerView.animateCamera(action.mapCameraUpdate, 500)
            }

            MapAndSearchViewModel.Action.PopBack -> navController.popBackStack()
            // Keeps Home on the stack, drops everything above it, and launchSingleTop avoids a
            // second Preview2 on top.
            MapAndSearchViewModel.Action.NavigateToPreview -> navController.navigate(Screens.Preview2) { popUpTo(Screens.Home) { inclusive = false }; launchSingleTop = true }
            is MapAndSearchViewModel.Action.NavigateToSelectFavoriteDetail -> navController.navigate(Screens.SelectFavoriteDetail(action.selectFavoriteDetailNto))

            MapAndSearchViewModel.Action.OpenLocationPermissionSetting -> permissionStateHolder.openAppSettings()
            MapAndSearchViewModel.Action.GetLocationPermissionRequest -> permissionStateHolder.launchPermissionRequest()
            MapAndSearchViewModel.Action.ShowMessageYourLocationHasNotBeenFoundYet -> toastManager.error(notFoundMessage) { }
            // A null bridge or map scope drops the action without any feedback.
            MapAndSearchViewModel.Action.ShowTurnOnLocationDialog -> gpsLocationBridge?.showTurnOnGpsLocation()

            MapAndSearchViewModel.Action.ShowErrorMessage -> toastManager.error(errorMessage) {}
            MapAndSearchViewModel.Action.ShowSuccessMessage -> toastManager.success(successMessage) {}

            MapAndSearchViewModel.Action.PopBackToFavoriteScreen -> navController.popBackStackByScreen(Screens.Favorite2::class, false)
        }
    }
}
