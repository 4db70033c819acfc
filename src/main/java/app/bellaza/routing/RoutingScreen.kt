/*
 * Builds the routing screen by taking three view models from Koin, reading their state, and
 * passing them to a series of Handle composables along with a shared map container scope and
 * navigation container. Handlers receive the view models as lambdas and individual state fields as
 * plain values. Every handler is called before the picture-in-picture branch, so each stays in
 * composition in both display modes. Leaving the composition hides navigation and moves the
 * camera, and the system bar colors follow the location status and the maneuver bar state.
 */
package app.bellaza.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color
import app.ui.viewmodel.state
import routing.HomeViewModel as RoutingVoiceViewModel
import app.map.container.rememberMapContainerScope
import app.map2.MapCameraUpdate
import app.navigation11.rememberNavigationContainer
import app.shapes.CalbevanTheme as AppTheme
import app.shapes.ColorPalette.black
import app.shapes.ColorPalette.gray900
import app.flags.toLatLng
import platform2.BackHandler
import platform.PlatformColors
import navigation.guidance.RoutingLocationStatus
import app.ui.bottomsheet.HandleDistanceBasedDenoiseConfig
import app.ui.bottomsheet.HandleDestinationMarker
import app.ui.bottomsheet.HandleEnterPipMode
import app.ui.bottomsheet.HandleIncidentMarkers
import app.ui.bottomsheet.HandleMapMovement
import app.ui.bottomsheet.HandleMatchedLocation
import app.ui.bottomsheet.HandleNavigationCameraState
import app.ui.bottomsheet.HandleNavigationFromRoutingToCsat
import app.ui.bottomsheet.HandleNavigationFromRoutingToHome
import app.ui.bottomsheet.HandleNavigationRoute
import app.ui.bottomsheet.HandleNavigationToCrowdSourcingDialog
import app.ui.bottomsheet.HandleNavigationToExitRoutingDialog
import app.ui.bottomsheet.HandleOffRoute
import app.ui.bottomsheet.HandleRawLocation
import app.ui.bottomsheet.HandleRouteProgress
import app.ui.bottomsheet.HandleRoutingAudioEvents
import app.ui.bottomsheet.HandleRoutingCameraPadding
import app.ui.bottomsheet.HandleRoutingVoiceActions
import app.ui.bottomsheet.HandleShowRoutingError
import app.ui.bottomsheet.HandleSpeedInfo
import app.ui.bottomsheet.HandleUpdatePuckNavigation
import app.ui.bottomsheet.HandleUpdateRoutingCameraConfig
import app.ui.bottomsheet.RoutingScreenNormalMode
import app.ui.bottomsheet.RoutingScreenPipMode
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun RoutingScreen() {
    // The routing view model goes to most handlers. The audio and camera-config models are passed
    // only to handlers that also need voice or speed data.
    val viewModel: RoutingViewModel = koinViewModel()
    val audioViewModel: RoutingVoiceViewModel = koinViewModel()
    val speedViewModel: RoutingCameraConfigViewModel = koinViewModel()

    // The fields below are read through .value during composition, so each recomposition hands the
    // handlers, bars and content the latest snapshot of all three states.
    val navigationState = viewModel.state()
    val audioState = audioViewModel.state()
    val speedState = speedViewModel.state()

    // The map container scope and the navigation container can both be null, which is why the
    // dispose block reaches them with safe calls. Each instance is shared by several handlers.
    val mapContainerScope = rememberMapContainerScope()
    val navigationController = rememberNavigationContainer()

    // The puck shadow is switched on exactly when the view model reports a noisy location status.
    HandleUpdatePuckNavigation(
        shadowEnabled = navigationState.value.isLocationStatusNoisy
    )

    HandleDistanceBasedDenoiseConfig(
        routingViewModel = { viewModel }
    )

    HandleRoutingVoiceActions(routingVoiceViewModel = { audioViewModel })

    HandleRoutingAudioEvents(routingVoiceViewModel = { audioViewModel })

    // errorShown is passed as the callback, so the handler reports back to the view model once the
    // error has been displayed.
    HandleShowRoutingError(
        showingNoExtendedSettingsErrorId = navigationState.value.showRoutingError,
        onErrorShowed = viewModel::errorShown
    )

    HandleNavigationFromRoutingToCsat(
        routingViewModel = { viewModel }
    )

    HandleNavigationRoute(
        routes = navigationState.value.routes,
        navigation = navigationController
    )

    HandleDestinationMarker(
        routingViewModel = { viewModel },
        marker = navigationState.value.destinationMarker,
        container = mapContainerScope
    )


    HandleNavigationCameraState(
        routingViewModel = { viewModel },
        navigationContainer = navigationController
    )

    HandleRoutingCameraPadding()


    HandleMapMovement(
        routingViewModel = { viewModel },
        mapContainerScope = mapContainerScope
    )

    HandleRouteProgress(
        routingViewModel = { viewModel },
        routingVoiceViewModel = { audioViewModel },
        routingCameraConfigViewModel = { speedViewModel },
        navigationController = navigationController
    )

    HandleOffRoute(
        routingViewModel = { viewModel },
        navigationController = navigationController
    )

    HandleMatchedLocation(
        routingViewModel = { viewModel },
        routingVoiceViewModel = { audioViewModel },
        navigationController = navigationController
    )

    HandleRawLocation(
        routingViewModel = { viewModel },
        routingVoiceViewModel = { audioViewModel },
        navigationController = navigationController
    )

    HandleSpeedInfo(
        routingViewModel = { viewModel },
        routingVoiceViewModel = { audioViewModel },
        routingCameraConfigViewModel = { speedViewModel },
        navigationController = navigationController
    )

    HandleIncidentMarkers(
        incidentMarkers = navigationState.value.incidentMarkers
    )

    HandleUpdateRoutingCameraConfig(
        cameraConfig = speedState.value.cameraConfigUiModel
    )

    // On leaving the screen, hide navigation and move the camera back to the user's location
    DisposableEffect(Unit) {
        // The object is returned directly with only dispose implemented, so no work runs on entry.
        // With Unit as the key, dispose runs once when the screen leaves composition and not on
        // recomposition.
        object : DisposableEffectResult {
            override fun dispose() {
                navigationController?.hideNavigation()
                navigationController?.hidePreview()
                // The location is read at dispose time, so the camera uses the flow's latest
                // value. If no location is known, only navigation and preview are hidden and the
                // camera stays where it is.
                val location = viewModel.userLocationFlow.value

                if (location != null) {
                    mapContainerScope?.applyOnMap { mapController ->
                        mapController.animateCamera(
                            MapCameraUpdate
                                .newLatLngZoom(location.toLatLng(), 15f),
                            durationMs = 500
                        )
                    }
                }
            }
        }
    }

    HandleNavigationFromRoutingToHome(
        routingViewModel = { viewModel }
    )

    HandleEnterPipMode(
        onApplicationEnteredToPipMode = {
            viewModel.onApplicationEnteredToPipMode()
        }
    )

    HandleNavigationToExitRoutingDialog(
        routingViewModel = { viewModel }
    )

    HandleNavigationToCrowdSourcingDialog(
        routingViewModel = { viewModel }
    )

    // Back presses are routed to the view model instead of popping directly, so backClicked
    // decides what back means during routing.
    BackHandler {
        viewModel.backClicked()
    }

    PlatformColors(
        statusBarColor = when {
            // The noisy status is checked first. With a noisy location and an expanded maneuver
            // bar, the status bar takes the positive surface color rather than black. With neither
            // condition, it stays transparent.
            navigationState.value.locationStatus ==
                    RoutingLocationStatus.Noisy -> AppTheme.colors.surface.positive

            navigationState.value.isManeuverBarExpanded -> black

            else -> Color.Transparent
        },
        navigationBarColor = when {
            // The navigation bar ignores the location status. It is gray900 while the maneuver bar
            // is expanded and the primary surface color otherwise.
            navigationState.value.isManeuverBarExpanded -> gray900
            else -> AppTheme.colors.surface.primary
        }
    )

    // In picture-in-picture only the current maneuver is rendered. Normal mode receives the full
    // navigation and voice state plus the view model lambdas.
    if (navigationState.value.isInPipMode) {
        RoutingScreenPipMode(maneuverUiModel = navigationState.value.currentManeuver)
    } else {
        RoutingScreenNormalMode(
            routingViewModel = { viewModel },
            routingVoiceViewModel = { audioViewModel },
            state = navigationState.value,
            voiceState = audioState.value
        )
    }
}
