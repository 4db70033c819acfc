package app.mapcamera

import androidx.compose.material.BottomSheetScaffoldState
import androidx.navigation.NavHostController
import app.bridge.GpsLocationBridge
import app.map.container.MapContainerScope
import calmevex.CalmeVexViewModel
import app.navigation.Screens
import app.navigation7.popBackStackByScreen
import permission2.PermissionStateHolder
import app.ui.toast.ToastManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each view-model action into one UI side effect, handled in the order emitted.
 */
class CalmeVexActionCollector(
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val navController: NavHostController,
    private val permissionStateHolder: PermissionStateHolder,
    private val gpsLocationBridge: GpsLocationBridge?,
    private val toastManager: ToastManager,
    private val notFoundMessage: String,
    private val mapContainerScope: MapContainerScope?,
    private val errorMessage: String,
    private val successMessage: String
) : FlowCollector<CalmeVexViewModel.Action2> {
    /**
     * Runs on the collecting coroutine, so a suspending call here delays the next action until it
     * returns.
     */
    override suspend fun emit(action: CalmeVexViewModel.Action2) {
        when (action) {
            // collapse and expand suspend until the sheet animation ends.
            CalmeVexViewModel.Action2.CollapseBottomSheet -> bottomSheetScaffoldState.bottomSheetState.collapse()
            CalmeVexViewModel.Action2.ExpandBottomSheet -> bottomSheetScaffoldState.bottomSheetState.expand()
            is CalmeVexViewModel.Action2.MoveMapToLocation -> mapContainerScope?.applyOnMap { mapContainerView ->
                mapContainerView.animateCamera(action.mapCameraUpdate, 500)
            }

            CalmeVexViewModel.Action2.PopBack -> navController.popBackStack()
            // Keeps Home on the stack, drops everything above it, and launchSingleTop avoids a
            // second Preview2 on top.
            CalmeVexViewModel.Action2.NavigateToPreview -> navController.navigate(Screens.Preview2) { popUpTo(Screens.Home) { inclusive = false }; launchSingleTop = true }
            is CalmeVexViewModel.Action2.NavigateToSelectFavoriteDetail -> navController.navigate(Screens.SelectFavoriteDetail(action.selectFavoriteDetailNto))

            CalmeVexViewModel.Action2.OpenLocationPermissionSetting -> permissionStateHolder.openAppSettings()
            CalmeVexViewModel.Action2.GetLocationPermissionRequest -> permissionStateHolder.launchPermissionRequest()
            CalmeVexViewModel.Action2.ShowMessageYourLocationHasNotBeenFoundYet -> toastManager.error(notFoundMessage) { }
            // A null bridge or map scope drops the action without any feedback.
            CalmeVexViewModel.Action2.ShowTurnOnLocationDialog -> gpsLocationBridge?.showTurnOnGpsLocation()

            CalmeVexViewModel.Action2.ShowErrorMessage -> toastManager.error(errorMessage) {}
            CalmeVexViewModel.Action2.ShowSuccessMessage -> toastManager.success(successMessage) {}

            CalmeVexViewModel.Action2.PopBackToFavoriteScreen -> navController.popBackStackByScreen(Screens.Favorite2::class, false)
        }
    }
}
