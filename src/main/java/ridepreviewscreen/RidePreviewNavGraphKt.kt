package ridepreviewscreen

import android.graphics.Color
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController

import com.mapbox.maps.Style

import app.ui.view.getColorFromTheme

import cartography.map.MapController2

import app.compose.utils.HandleViewModelEffects

import app.theme2.LocalNavigation
import app.theme2.PassengerTheme
import app.ui.theme.PassengerOldTheme

import app.navigation9.HomeRoute.RidePreviewSettings
import app.navigation9.HomeRoute.RideRequest

import app.ridepreview.navigation.RidePreviewNavigator2

import app.ridepreview.analytics.originSearchPreviewBackClickedEvent

import analytics4.log

import app.map5.MapStateManagerViewModel

import lifecycle.PreviewColors
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler

import map.congestion.RouteLineRenderer

import app.ui.scaffold.ScaffoldState

import trunksuggestion.ShouldShowTrunkSuggestionViewModel

import ridepreview.previewroute.PreviewServiceRouteViewModel

import ridepreview.viewmodel.RidePreviewViewModel

import app.navigation.routes4.RidePreviewNavigationStep as RideRequestStep

import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

import org.koin.compose.currentKoinScope

import compose.extension.LaunchOnce
import compose.extension.state

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.parameter.parametersOf

import actionlogger.MapInteractionLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto
import taxi.tap30.passenger.feature.ridepreview.R
import com.mapbox.maps.MapboxMap

@Composable
internal fun HandleTrunkSuggestionNavigation() {
    val navigation = LocalNavigation.current
    // Resolves the view model from the current Koin scope for the provided store owner
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = defaultExtras(viewModelStoreOwner)
    val koinScope = currentKoinScope()
    // Resolved against the owner's ViewModelStore, so recompositions reuse one instance for as
    // long as that store lives.
    val viewModel = resolveViewModel(
        ShouldShowTrunkSuggestionViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        koinScope,
        null,
    )
    HandleViewModelEffects(viewModel, navigation)
}

@Composable
fun RidePreviewNavGraph(
    argumentsData: RidePreviewRequestData
) {
    PassengerOldTheme {
        PassengerTheme {
            RidePreviewNavGraphContent(argumentsData)()
        }
    }
}

@Composable
internal fun ActionLogRidePreviewMap(mapStateManagerViewModel: MapStateManagerViewModel) {
    val lifecycle = LocalLifecycleOwner.current
    val koinScope = currentKoinScope()
    // With no definition, the logger is resolved with empty parameters.
    val parametersDefinition = rememberUpdatedState<(() -> ParametersHolder)?>(null)
    val interactionLogger = remember(null, koinScope) {
        koinScope.get<MapInteractionLogger>(MapInteractionLogger::class, null) {
            parametersDefinition.value?.invoke() ?: emptyParametersHolder()
        }
    }
    LaunchOnce {
        // Restarts the zoom logger each time the lifecycle reaches STARTED and cancels it on stop.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MapZoomLogger(mapStateManagerViewModel, interactionLogger)
        }
    }
}

@Composable
internal fun SetupRouteOnMap(
    mapStateManagerViewModel: MapStateManagerViewModel,
    previewRouteViewModel: PreviewServiceRouteViewModel,
    ridePreviewViewModel: RidePreviewViewModel,
    ridePreviewMapHandler: RidePreviewMapHandler
) {
    val routeUiState = previewRouteViewModel.state().value
    val loadedStyle = remember { mutableStateOf<Style?>(null) }
    // Remembered so the same lambda is handed over on every recomposition; applyOnMap itself runs
    // on each one.
    val applyOnMap: MapController2.() -> Unit = remember {
        {
            onMapBox {
                it.getStyle { style ->
                    loadedStyle.value = style
                }
            }
        }
    }
    mapStateManagerViewModel.applyOnMap(applyOnMap)
    // Nothing is drawn until a style has loaded. Leaving this branch disposes the effects below,
    // including the layer removal.
    if (loadedStyle.value != null && routeUiState.isRouteOnMapEnabled) {
        // Rebuilt whenever the route state changes, but it is read only when the renderer is first
        // resolved.
        val congestionRenderParametersDefinition: () -> ParametersHolder = remember(routeUiState) {
            {
                parametersOf(loadedStyle.value, routeUiState.congestionSettingMap)
            }
        }
        val koinScope = currentKoinScope()
        val parametersDefinition =
            rememberUpdatedState<(() -> ParametersHolder)?>(congestionRenderParametersDefinition)
        // Keyed only on the Koin scope, so the renderer is built once with the style and
        // congestion settings current at that moment; later changes reach it only through
        // updateRoute and clearRoute.
        val routeLineHandler = remember(null, koinScope) {
            koinScope.get<RouteLineRenderer>(RouteLineRenderer::class, null) {
                parametersDefinition.value?.invoke() ?: emptyParametersHolder()
            }
        }
        val context = LocalContext.current

        LaunchedEffect(routeUiState) {
            if (routeUiState.route == null) {
                routeLineHandler.clearRoute()
            } else {
                routeLineHandler.updateRoute(routeUiState.route!!.segments)
            }

            val preferredColor =
                ridePreviewViewModel.selectedServiceCardData().value?.serviceConfig?.color?.let { Color.parseColor(it) }
            if (preferredColor != null) {
                ridePreviewMapHandler.update(
                    previewColors = PreviewColors(
                        originColor = context.getColorFromTheme(R.attr.colorSecondary),
                        destinationColor = preferredColor
                    )
                )
            }
        }

        // Keyed on Unit, so it runs once per entry into the branch; LayerRemovalEffect must return
        // the DisposableEffectResult whose disposal clears the route layers.
        DisposableEffect(Unit) {
            LayerRemovalEffect(routeLineLayerUtil = routeLineHandler)
        }

        val uiState = ridePreviewViewModel.state().value
        // A null selection leaves the route view model on its last service.
        LaunchedEffect(key1 = uiState.selectedItem) {
            uiState.selectedItem?.let {
                previewRouteViewModel.onSelectedServiceChanged(it.key)
            }
        }
    }
}

private fun collapseBottomSheetIfIsExpanded(
    bottomSheetState: BottomSheetValue,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    onBackHandled: () -> Unit
) {
    // An expanded sheet takes the back press by collapsing; only otherwise is onBackHandled
    // called.
    if (bottomSheetState == BottomSheetValue.Expanded) {
        coroutineScope.launch { scaffoldState.touchableBottomSheetState.collapse() }
    } else {
        onBackHandled()
    }
}

internal fun NavHostController.navigateToRidePreviewSettings(selectedId: String) {
    navigate(RidePreviewSettings.getDestination(selectedId))
}

internal fun handleBackFromOriginSearchPreview(
    args: RidePreviewRequestData,
    navController: NavHostController,
    poptoplevelBackstack: () -> Unit
) {
    log(originSearchPreviewBackClickedEvent)
    // The top-level back stack is popped before this controller's own back stack.
    if (args.shouldPopTopLevelBackStack) poptoplevelBackstack.invoke()
    navController.popBackStack()
    // Uses the last destination as the new origin, so destinations must not be empty, or last()
    // throws. For destinations [A, B], the new origin is B, previousDestinations is [A] and
    // previousOrigin is the old origin.
    if (args.shouldBackToLastDestination) {
        val rideRequestNto = RideRequestNto(
            camera = args.destinations.last().toLatLng(),
            selectedOrigin = args.origin.toLatLng(),
            selectedDestinations = args.destinations.dropLast(1).map { it.toLatLng() }
        )
        RideRequest.navigateWithPopUpInclusive(navController, rideRequestNto)
    }
}

private fun updateCurrentStep(
    rideRequestScopeViewModel: RidePreviewNavigator2,
    isAtLeastOneInstantServiceAvailable: Boolean
) {
    if (isAtLeastOneInstantServiceAvailable) {
        rideRequestScopeViewModel.setCurrentStep(RideRequestStep.InstantService)
    } else {
        rideRequestScopeViewModel.setCurrentStep(RideRequestStep.NoInstantService)
    }
}
