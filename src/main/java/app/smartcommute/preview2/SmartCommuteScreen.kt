package app.smartcommute.preview2

import android.content.Context
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import alert.InAppAlert
import app.map5.MapStateManagerViewModel
import app.map5.RideScreen
import app.map5.ScreenStateHolder
import app.designsystem.extension.getActivity
import app.ride.navigation.LocalSollafenNavigator
import app.ride.ui.AddressWithLocationUiModel
import app.ridepreview.mapping.createLocationPairs
import app.smartcommute.preview.SmartCommute
import app.smartcommute.preview.SmartCommuteViewModel
import app.smartcommuteui.toAddressWithLocationUiModel
import app.smartcommuteui.SmartCommuteUiModel
import app.ui.view.getColorFromTheme
import app.ui.view.getDp
import cartography.map.MapController2
import compose.extension.state
import deeplink.DeepLinkDefinition
import inappalert.InAppAlertViewModel
import lifecycle.LocationPairs
import lifecycle.PreviewColors
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler
import navigation.WithNavigation
import app.navigator.SollafenNavigator as TapsiNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.ridepreview.R

/**
 * Hosts the smart commute screen and wires all lifecycle-aware side effects.
 *
 * Sets up the map preview transition, decides which sub-composable to render based on the
 * current preview state, and collects navigation, request-ride, and snooze flows within
 * the [WithNavigation] scope.
 *
 * @param commuteToken token passed as parameter to [SmartCommuteViewModel]
 */
@Composable
fun SmartCommuteScreen(commuteToken: String) {
    // 1. Context & Dependencies
    val context = LocalContext.current
    val view = LocalView.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = currentKoinScope()
    // This cast fails if the context's activity is not a ComponentActivity, and both map view
    // models depend on it.
    val activity = context.getActivity() as ComponentActivity

    // 2. Shared map view models scoped to the activity
    val screenStateHolder = koinViewModel<ScreenStateHolder>(
        viewModelStoreOwner = context.getActivity() as ComponentActivity,
        scope = scope,
    )
    // Both map view models are stored in the activity, so any screen in the same activity that
    // asks for them gets the same instances.
    val mapStateManagerViewModel = koinViewModel<MapStateManagerViewModel>(
        viewModelStoreOwner = activity,
        scope = scope,
    )

    // The commute token reaches SmartCommuteViewModel only through these parameters, when Koin
    // creates it. An instance already held by the owner is returned as it is.
    val parametersDefinition: ParametersDefinition = { parametersOf(commuteToken) }
    val viewModelStoreOwner = requireNotNull(
        LocalViewModelStoreOwner.current,
    ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    // This view model and the alert view model are stored in the local owner, unlike the
    // activity-wide map view models.
    val viewModel = koinViewModel<SmartCommuteViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        scope = scope,
        parameters = parametersDefinition,
    )
    val state = viewModel.state()
    val inAppAlertViewModel: InAppAlertViewModel = koinViewModel(viewModelStoreOwner = viewModelStoreOwner)
    val sollafenNavigator: TapsiNavigator = LocalSollafenNavigator.current

    val previewData = state.value.preview
    val previewSuccessData = state.value.previewUiModel

    // Trigger Map Init when preview data is available
    LaunchedEffect(key1 = previewData, key2 = previewSuccessData) {
        // The preview state is read again here rather than through the keys, so the map is set up
        // only when the preview is Success and its UI model is non-null. A change to either key
        // restarts this effect and sets up the map again.
        if (state.value.preview is Success) {
            state.value.previewUiModel?.let { previewUiModel ->
                initMapPreview(
                    context = context,
                    lifecycleOwner = lifecycleOwner,
                    view = view,
                    mapStateManagerViewModel = mapStateManagerViewModel,
                    screenStateHolder = screenStateHolder,
                    previewUiModel = previewUiModel
                )
            }
        }
    }

    WithNavigation { navigationState: NavHostController ->
        Box(contentAlignment = Alignment.TopStart) {
            when (state.value.preview) {
                is Success -> {
                    state.value.previewUiModel?.let {
                        AnimatedVisibility(true) {
                            SmartCommute(
                                state = state.value,
                                data = it,
                                onCloseClick = viewModel::onCloseClick,
                                onAcceptClick = viewModel::onAcceptClick,
                                onSnoozeClick = viewModel::onSnoozeClick,
                            )
                        }
                    }
                }

                is Loading -> {
                    AnimatedVisibility(visible = true) {
                        CircularProgressIndicator()
                    }
                }

                is Failure<*> -> {
                    val failure = state.value.preview as Failure<*>
                    LaunchedEffect(failure) {
                        inAppAlertViewModel.showAlert(
                            alertMessage = InAppAlert.Message(failure.title ?: ""),
                        )
                        sollafenNavigator.navigateToScreen(screen = SollafenScreen.General.PopBackStack)
                    }
                }

                else -> Unit
            }
        }
        // This is keyed on Unit, so the flow is collected once for as long as this composable
        // stays in composition. Every emission sends the user to the finding screen.
        LaunchedEffect(Unit) {
            state.value.navFinding.collect {
                sollafenNavigator.navigateToScreen(screen = SollafenScreen.Finding.MainPopUpToRootInclusive)
            }
        }
        // This is keyed on requestRide, so it runs again each time that value changes. A failure
        // with no message shows an alert with empty text.
        LaunchedEffect(key1 = state.value.requestRide) {
            state.value.requestRide.onFailed { throwable: Throwable, message: String? ->
                inAppAlertViewModel.showAlert(alertMessage = InAppAlert.Message(message ?: ""))
            }
        }

        // When snoozing succeeds, the toast appears only if the model has one. The screen is
        // popped in either case.
        LaunchedEffect(state.value.snooze) {
            state.value.snooze.onLoad {
                state.value.previewUiModel?.snoozeToast?.let { stringResource ->
                    inAppAlertViewModel.showAlert(alertMessage = InAppAlert.StringResource(message = stringResource.getString(context)))
                }
                sollafenNavigator.navigateToScreen(screen = SollafenScreen.General.PopBackStack)
            }
            // When snoozing fails, the alert is shown and the screen is popped, just as on
            // success.
            state.value.snooze.onFailed { _: Throwable, message: String? ->
                inAppAlertViewModel.showAlert(alertMessage = InAppAlert.Message(message ?: ""))
                sollafenNavigator.navigateToScreen(screen = SollafenScreen.General.PopBackStack)
            }
        }

        // The current screen is popped before Home is opened with the ride-preview deeplink, so
        // this screen is not left beneath it.
        LaunchedEffect(Unit) {
            state.value.navRidePreview.collect { params ->
                sollafenNavigator.navigateToScreen(screen = SollafenScreen.General.PopBackStack)
                sollafenNavigator.navigateToScreen(
                    screen =
                        SollafenScreen.Request.Home(
                            selectedLocations =
                                DeepLinkDefinition.createForRidePreview(
                                    origin = params.origin.toLatLng(),
                                    destination = params.destinations.map { it.toLatLng() },
                                    serviceKeySelected = params.serviceKey?.value,
                                    previousError = null,
                                ),
                        ),
                )
            }
        }
    }
}

/**
 * Sets up the ride preview map for the given preview.
 */
private fun initMapPreview(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    view: android.view.View,
    mapStateManagerViewModel: MapStateManagerViewModel,
    screenStateHolder: ScreenStateHolder,
    previewUiModel: SmartCommuteUiModel,
) {
    // This is passed as a lambda, so the location pairs are built each time the handler asks for
    // them, not here.
    val locationPairsProvider = { 
        buildLocationPairs(context, previewUiModel)
    }

    val ridePreviewMapHandler =
        RidePreviewMapHandler(
            context = context,
            lifecycleOwner = lifecycleOwner,
            mapStateManagerViewModel = mapStateManagerViewModel,
            screenStateHolder = screenStateHolder,
            getLocationPairsForMarkers = locationPairsProvider,
            previewServiceRouteViewModel = null,
        )

    applyThemeColors(
        context = context,
        mapHandler = ridePreviewMapHandler,
        serviceColor = previewUiModel.serviceColor
    )
    
    // The screen is switched to RidePreview before padding and zoom are applied to the map.
    screenStateHolder.updateScreen(screen = RideScreen.TorvaVex)

    applyToMap(
        mapStateManagerViewModel = mapStateManagerViewModel,
        view = view,
        mapHandler = ridePreviewMapHandler
    )
}

private fun buildLocationPairs(context: Context, previewUiModel: SmartCommuteUiModel): LocationPairs {
    val origin = previewUiModel.origin.location
    val destinations = previewUiModel.destinations.map { it.location }
    
    // The origin address may be null. mapNotNull drops destinations that have no address, so
    // destinationsAddress can be shorter than destinations.
    val originAddress: AddressWithLocationUiModel? = previewUiModel.origin.toAddressWithLocationUiModel()
    val destinationsAddress = previewUiModel.destinations.mapNotNull { stop ->
        stop.toAddressWithLocationUiModel()
    }

    // The route is always built as a multi-stop Cab route, whatever the preview holds.
    return createLocationPairs(
        context = context,
        origin = origin,
        destinations = destinations,
        originAddress = originAddress,
        destinationAddresses = destinationsAddress,
        ridePreviewAvailable = true,
        type = AppServiceType.Tile.Cab
    )
}

private fun applyThemeColors(
    context: Context,
    mapHandler: RidePreviewMapHandler,
    serviceColor: Int?,
) {
    // The handler is initialized before its colors are updated.
    mapHandler.initialize()
    // If the preview has no service color, the marker is drawn in Color.GREEN.
    mapHandler.update(
        previewColors = PreviewColors(
            originColor = context.getColorFromTheme(R.attr.colorSecondary),
            destinationColor = serviceColor ?: Color.GREEN
        )
    )

}

// ========================================================================================
// Map   Initialization Helpers
// ========================================================================================

private fun applyToMap(
    mapStateManagerViewModel: MapStateManagerViewModel,
    view: android.view.View,
    mapHandler: RidePreviewMapHandler,
) {
    // Inside applyOnMap, `this` is the MapController2 that is handed on as mapController.
    mapStateManagerViewModel.applyOnMap {
        applyMapPadding(
            mapHandler = mapHandler,
            view = view,
            mapController = this
        )
    }
}

private fun applyMapPadding(
    mapHandler: RidePreviewMapHandler,
    view: android.view.View,
    mapController: MapController2,
) {
    // The side and top padding go through getDp. The bottom padding is a fixed 1400 that does not.
    val paddingHorizontal = getDp(20)
    val paddingVertical = getDp(32)
    val offSet = 1400

    mapController.setPadding(
        left = paddingHorizontal,
        top = paddingVertical,
        right = paddingHorizontal,
        bottom = maxOf(offSet, 0)
    )

    // Zoom is updated only after the new padding has been set on the controller.
    mapHandler.updateZoom(view = view)
}
