/*
 * Builds the route preview screen from a Koin-provided view model and its observed state. Marker,
 * route, camera and navigation handlers each get either one state field or a lambda that returns
 * the view model. The screen then sets the platform colors, routes system back to the view model
 * and hosts a bottom sheet scaffold. Settled sheet values flow back to the view model through an
 * effect. How far the sheet is dragged decides the top bar flag, and the screen orientation picks
 * a portrait or landscape layout that share one scaffold state.
 */
package bottomsheetscaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compositionlocal.LocalConfiguration
import app.ui.bottomsheet.HandleIncidentMarkers
import platform2.BackHandler
import platform.PlatformColors
import app.screen.ScreenOrientation
import app.theme2.GalrotixTheme as AppTheme
import app.ui.viewmodel.state
import app.route.HandleDestinationMarker
import app.route.HandleOriginMarker
import app.route.HandleShowRoutesOnMap
import app.route.HandlePreviewCameraPadding
import app.route.HandleShouldPopBackPreviewScreen
import app.route.HandleNavigateToRoutingScreen
import app.route.HandleNavigateToEditPoint
import app.route.HandleRoutingFromCurrentLocationError
import app.route.HandleRouteClickByMap
import app.route.HandleUpdateSelectedRouteOnMap
import app.route.HandleRouteIndexChange
import app.route.HandleETATooltipsOnRoute
import app.route.HandlePreviewConfigurationChange
import org.koin.androidx.compose.koinViewModel

/**
 * Reading State.value inside composition subscribes the reading scope, so each call site
 * recomposes when the view model publishes a new State.
 */
internal fun uiStateOf(state: State<PreviewViewModel.State>) = state.value

@Composable
fun PreviewScreen() {
    val configuration = LocalConfiguration.current
    val viewModel = koinViewModel<PreviewViewModel>()
    // Every handler and layout below reads through this one State, so they all see the same
    // snapshot within a composition.
    val state = viewModel.state()

    // The handlers below get the view model through a provider lambda.
    HandleDestinationMarker(
        marker = uiStateOf(state).destinationMarker,
        previewViewModel = { viewModel },
    )

    HandleOriginMarker(
        marker = uiStateOf(state).originMarker,
    )

    HandleShowRoutesOnMap(uiStateOf(state).routes)

    HandlePreviewCameraPadding()

    HandleShouldPopBackPreviewScreen {
        viewModel
    }

    HandleNavigateToRoutingScreen {
        viewModel
    }

    HandleNavigateToEditPoint {
        viewModel
    }

    HandleRoutingFromCurrentLocationError(
        {
            viewModel
        }
    )

    // This handler gets a bound method reference to routeClickByMap, so it can only report clicks
    // and has no wider access to the view model.
    HandleRouteClickByMap(
        viewModel::routeClickByMap
    )

    HandleUpdateSelectedRouteOnMap(
        {
            viewModel
        }
    )

    HandleRouteIndexChange(
        {
            viewModel
        }
    )

    HandleETATooltipsOnRoute(
        {
            viewModel
        }
    )

    HandleIncidentMarkers(
        incidentMarkers = uiStateOf(state).incidentMarkers,
    )

    HandlePreviewConfigurationChange(
        navigationRoutes = uiStateOf(state).navigationRoutes,
    )

    // The first color is transparent, and the second is taken from the app theme's primary surface
    // color.
    PlatformColors(
        Color.Transparent,
        AppTheme.colors.surface.primary
    )

    // Because enabled is fixed to true, every system back press goes to backClicked and never to
    // the default back behaviour.
    BackHandler(enabled = true) {
        viewModel.backClicked()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars),
        contentAlignment = Alignment.TopStart
    ) {

        // The scaffold state is remembered, so it survives recompositions. The effect below and
        // whichever layout is shown all use this same instance.
        val scaffoldState = rememberBottomSheetScaffoldState()

        // Progress is read between Collapsed and Expanded and compared against half of that range.
        // For example, 0.3 gives true and 0.7 gives false, and remember(progress) recomputes the
        // flag only when progress changes.
        val isClosingOrClosedBottomSheet = scaffoldState.bottomSheetState.progress(
            BottomSheetValue.Collapsed, BottomSheetValue.Expanded
        ).let { progress ->
            remember(progress) {
                progress < 0.5f
            }
        }

        // The effect is keyed on the settled sheet value, so it runs on first composition and
        // again each time the sheet settles in a different value, not on every drag frame.
        LaunchedEffect(scaffoldState.bottomSheetState.currentValue) {
            viewModel.onBottomSheetStateChange(scaffoldState.bottomSheetState.currentValue)
        }

        when (configuration.orientation) {
            ScreenOrientation.Portrait -> {
                // The bottom sheet is shown only when the state reports a single route.
                PreviewScreenPortrait(
                    { viewModel },
                    searchBarsUiModel = uiStateOf(state).previewSearchBarsUiModel,
                    bottomSheetScaffoldState = scaffoldState,
                    navigationRoutes = uiStateOf(state).navigationRoutes,
                    maneuvers = uiStateOf(state).maneuvers,
                    isBottomSheetVisible = uiStateOf(state).isSingleRoute,
                    isTopBarVisible = isClosingOrClosedBottomSheet,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.TopCenter)
                )
            }

            ScreenOrientation.Landscape -> {
                // The landscape layout gets the same flags as portrait, passed as showSheet and
                // sheetOpen, and has no TopCenter alignment.
                PreviewScreenLandscape(
                    { viewModel },
                    searchBarsUiModel = uiStateOf(state).previewSearchBarsUiModel,
                    bottomSheetScaffoldState = scaffoldState,
                    navigationRoutes = uiStateOf(state).navigationRoutes,
                    maneuvers = uiStateOf(state).maneuvers,
                    showSheet = uiStateOf(state).isSingleRoute,
                    sheetOpen = isClosingOrClosedBottomSheet,
                    modifier = Modifier
                        .fillMaxSize()
                )
            }
        }

    }
}
