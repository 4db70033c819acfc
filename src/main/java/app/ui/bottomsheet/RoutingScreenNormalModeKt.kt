/*
 * Lays out the routing screen in normal mode. A Box holds a Column with the noisy-location banner
 * and either the portrait or the landscape layout, and the reroute waiting view is drawn above
 * them. One bottom sheet scaffold state is created here and passed to whichever layout runs. This
 * function reads the sheet's progress to show or hide the landscape top bar, and sends changes of
 * the sheet's current value to the routing view model. The height the layout reports back is kept
 * in local state and returned to portrait as its bottom padding.
 */
package app.ui.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.compositionlocal.LocalConfiguration
import app.bellaza.routing.RoutingViewModel
import routing.HomeViewModel as RoutingVoiceViewModel
import app.screen.ScreenOrientation

/**
 * The view models arrive as lambdas and are only invoked where needed, here inside the effect;
 * every value the layouts display comes from state and voiceState.
 */
@Composable
fun RoutingScreenNormalMode(
    routingViewModel: () -> RoutingViewModel,
    routingVoiceViewModel: () -> RoutingVoiceViewModel,
    state: RoutingViewModel.State,
    voiceState: RoutingVoiceViewModel.State,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current

    // Fixed 120 dp peek height, remembered once; it is also the starting value of sheetHeight.
    val sheetPeekedHeight = remember { 120.dp }

    // Holds the last height reported through bottomSheetHeightChanged; writing it recomposes this
    // function. Portrait reads it as bottomPadding, while landscape only writes it.
    var sheetHeight by remember {
        mutableStateOf(sheetPeekedHeight)
    }

    // The scaffold state is created here rather than in the layouts, so this function can observe
    // the same sheet they render.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

    // A float for how far the sheet has moved from Collapsed toward Expanded.
    val progress = bottomSheetScaffoldState.bottomSheetState.progress(
        BottomSheetValue.Collapsed,
        BottomSheetValue.Expanded
    )
    // True while the sheet is less than halfway expanded
    val heightOfMap = remember(progress) {
        // For example, progress 0.3 gives true and the landscape top bar is shown, while 0.7 gives
        // false. The value is keyed on progress, so it is recomputed for each new progress value.
        progress < 0.5f
    }
    val currentSheetVal = bottomSheetScaffoldState.bottomSheetState.currentValue
    // Keyed on currentValue, so the view model is called once on first composition and again only
    // when the sheet's current value changes.
    LaunchedEffect(currentSheetVal) {
        routingViewModel().onBottomSheetStateChange(bottomSheetScaffoldState.bottomSheetState.currentValue)
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The safeDrawing insets keep the banner and both layouts clear of system bars and
        // cutouts.
        Column(
            modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // zIndex 20 draws the banner above the layout below it wherever they overlap; the
            // content lambda is a shared instance from RoutingScreenNormalModeSingletons.
            AnimatedVisibility(
                visible = state.isLocationStatusNoisy,
                modifier = Modifier.zIndex(20f),
                content = RoutingScreenNormalModeSingletons.normalModeLambda
            )

            // Both branches get the same state fields under different parameter names. Portrait
            // also receives sheetHeight as bottomPadding, and landscape receives isTopBarVisible
            // instead.
            when (configuration.orientation) {
                ScreenOrientation.Portrait -> {
                    RoutingScreenPortrait(
                        routingViewModel = routingViewModel,
                        routingVoiceViewModel = routingVoiceViewModel,
                        progressUiState = state.progressUiState,
                        trafficSettingPlanUiModel = state.trafficSettingPlanUiModel,
                        airPollutionSettingPlanUiModel = state.airPollutionSettingPlanUiModel,
                        bottomBarUiState = state.bottomBarUiState,
                        speedInfo = state.speedInfoUiModel,
                        peekHeight = sheetPeekedHeight,
                        bottomPadding = sheetHeight,
                        maneuvers = state.maneuvers,
                        incident = state.currentIncident,
                        isExpanded = state.isManeuverBarExpanded,
                        voiceModeUiModel = voiceState.voiceMode,
                        isLoading = voiceState.isVoiceBarExpanded,
                        bottomSheetScaffoldState = bottomSheetScaffoldState,
                        modifier = Modifier.fillMaxSize(),
                        bottomSheetHeightChanged = {
                            sheetHeight = it
                        }
                    )
                }

                ScreenOrientation.Landscape -> {
                    RoutingScreenLandscape(
                        routingViewModel = routingViewModel,
                        routingVoiceViewModel = routingVoiceViewModel,
                        progressUiState = state.progressUiState,
                        trafficSettingPlanUiModel = state.trafficSettingPlanUiModel,
                        airPollutionSettingPlanUiModel = state.airPollutionSettingPlanUiModel,
                        bottomBarUiState = state.bottomBarUiState,
                        speedInfoUiModel = state.speedInfoUiModel,
                        peekHeight = sheetPeekedHeight,
                        maneuvers = state.maneuvers,
                        incidentUiModel = state.currentIncident,
                        showLeftContent = state.isManeuverBarExpanded,
                        voiceModeUiModel = voiceState.voiceMode,
                        isVisible = voiceState.isVoiceBarExpanded,
                        bottomSheetScaffoldState = bottomSheetScaffoldState,
                        isTopBarVisible = heightOfMap,
                        modifier = Modifier.fillMaxSize(),
                        bottomSheetHeightChanged = {
                            sheetHeight = it
                        }
                    )
                }
            }
        }

        // Because it comes after the Column in the Box, it draws over the layouts when
        // state.isRerouteWaitingVisible is true.
        RerouteWaitingView(
            shouldShowWaitingAnimation = state.isRerouteWaitingVisible,
            modifier = Modifier.fillMaxSize()
        )
    }
}
