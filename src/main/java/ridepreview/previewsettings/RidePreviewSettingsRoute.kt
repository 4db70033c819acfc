package ridepreview.previewsettings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation9.LocalHomeNavigation
import app.theme2.LocalNavigation
import compose.extension.state
import route.RouteActionStyle
import route.RowType

/**
 * The start destination of the settings host. Origin and add-destination rows open the ride
 * request through the home controller; a destination row with options opens the options sheet of
 * this host (which reads ARG_DESTINATION_INDEX), one with edit goes straight to editing. Row 0 is
 * the origin, so destination rows start at index 1.
 */
fun NavGraphBuilder.ridePreviewSettingsRoute(
    viewModel: RidePreviewSettingsViewModel,
    actions: RidePreviewSettingsActions,
) {
    composable("PREVIEW_SETTINGS_ROUTE") {
        val homeNavController = LocalHomeNavigation.current
        val navHostController = LocalNavigation.current
        val state = viewModel.state().value
        RidePreviewSettingsScreen(
            routes = state.routes,
            waitingTime = state.waitingTime,
            onWaitingTimeChange = viewModel::onWaitingTimeChange,
            needTrunk = state.needTrunkOption,
            silentMode = state.silentModeOption,
            onRouteClick = { order, route ->
                when (route.rowType) {
                    RowType.Origin -> actions.onEditOriginClicked(homeNavController)
                    RowType.AddDestination -> actions.onAddDestinationClicked(homeNavController)
                    RowType.Address -> when (route.action) {
                        RouteActionStyle.OptionsAction -> {
                            navHostController.currentBackStackEntry?.savedStateHandle
                                ?.set("ARG_DESTINATION_INDEX", order - 1)
                            navHostController.navigate("EDIT_DESTINATION_OPTIONS_ROUTE")
                        }
                        RouteActionStyle.EditAction ->
                            actions.onEditDestinationClicked(homeNavController, viewModel.getDestination(order - 1))
                        else -> Unit
                    }
                }
            },
            onNeedTrunkChange = viewModel::onNeedTrunkChange,
            onSilentModeChange = viewModel::onSilentModeChange,
            onSubmitClick = {
                viewModel.logRideOptionsSubmitted()
                actions.onSubmitClicked(homeNavController, viewModel.submittedRidePreviewRequest)
            },
            onBackPressed = { homeNavController.popBackStack() },
            showDiscount = state.showDiscountRow,
            discount = state.appliedDiscount,
        )
    }
}
