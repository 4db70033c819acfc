/*
 * Lays out the portrait routing screen as a Box that stacks a routing bottom sheet and, drawn
 * after it and so on top, a top bar with maneuvers, incidents and voice controls. State arrives as
 * plain parameters, while user actions are forwarded to two view models that are passed as
 * provider lambdas rather than instances. Callbacks written as lambdas call the provider when the
 * user acts. Callbacks written as method references call it during composition and bind to the
 * instance it returned then.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.bottombar.BottomBarUiState
import app.bottombar.IncidentUiModel
import app.bottombar.ProgressUiState
import app.bottombar.SpeedInfoUiModel
import kotlinx.collections.immutable.ImmutableList as c_2
import app.tracking.ManeuverUiModel
import app.bellaza.routing.RoutingViewModel
import routing.HomeViewModel as RoutingVoiceViewModel
import ui.settings.model.SettingPlanUiModel
import ui.settings.model.VoiceModeUiModel
import app.shapes.CalbevanTheme as AppTheme

/**
 * Both view model parameters are providers, and the bottom sheet and info row receive the routing
 * provider itself rather than a resolved instance.
 */
@Composable
fun RoutingScreenPortrait(
    routingViewModel: () -> RoutingViewModel,
    routingVoiceViewModel: () -> RoutingVoiceViewModel,
    progressUiState: ProgressUiState,
    trafficSettingPlanUiModel: SettingPlanUiModel,
    airPollutionSettingPlanUiModel: SettingPlanUiModel,
    bottomBarUiState: BottomBarUiState,
    speedInfo: SpeedInfoUiModel?,
    peekHeight: Dp,
    bottomPadding: Dp,
    maneuvers: c_2<ManeuverUiModel>,
    incident: IncidentUiModel?,
    isExpanded: Boolean,
    voiceModeUiModel: VoiceModeUiModel,
    isLoading: Boolean,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    modifier: Modifier = Modifier,
    bottomSheetHeightChanged: (Dp) -> Unit,
) {
    // TopStart is only the default alignment, since each child below sets its own. Later children
    // draw over earlier ones.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        RoutingBottomSheet(
            routingViewModel,
            progressUiState,
            bottomSheetScaffoldState,
            trafficSettingPlanUiModel,
            airPollutionSettingPlanUiModel,
            peekHeight,
            onTrafficPlanChange = routingViewModel()::trafficPlanChanged,
            onAirPollutionPlanChange = routingViewModel()::airPollutionPlanChanged,
            onEndTripClicked = { routingViewModel().endTripClicked() },
            onBackToTripClicked = { routingViewModel().backToTripClicked() },
            bottomSheetHeightChanged = bottomSheetHeightChanged,
        ) {
            // Filling the sheet's content area lets the info row pin itself to the bottom centre,
            // lifted by bottomPadding.
            Box(modifier = Modifier.fillMaxSize()) {
                RoutingBottomInfoRow(
                    routingViewModel,
                    bottomBarUiState,
                    speedInfo,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = bottomPadding),
                    onCrowdsourcingClicked = routingViewModel()::crowdsourcingClicked,
                    onBackToFollowingClicked = { routingViewModel().backToFollowingClicked() },
                    onFollowingButtonProgressFinished = { routingViewModel().followingButtonProgressFinished() },
                )
            }
        }
        // The top bar is visible only while isExpanded is true. Confirm and reject both call the
        // same view model method, told apart by the true or false flag passed with the incident.
        RoutingTopBar(
            maneuvers = maneuvers,
            incident = incident,
            isVisible = isExpanded,
            modifier = Modifier
                .align(Alignment.TopCenter),
            onManeuverBarClicked = { routingViewModel().maneuverBarClicked() },
            onIncidentConfirmClick = { routingViewModel().crowdsourcingConfirmationClicked(it, true) },
            onIncidentRejectClick = { routingViewModel().crowdsourcingConfirmationClicked(it, false) }
        ) {
            // This content sits beneath the top bar, inset by the theme's top and horizontal
            // paddings. Its voice actions go to the voice view model, not the routing one.
            RoutingBottomOfTopBarContent(
                modifier = Modifier
                    .padding(top = AppTheme.paddings.p16)
                    .padding(horizontal = AppTheme.paddings.p8),
                voiceMode = voiceModeUiModel,
                isMuted = isLoading,
                onVoiceBarClicked = { routingVoiceViewModel().voiceBarClicked() },
                onVoiceModeClicked = { routingVoiceViewModel().voiceModeChanged(it) }
            )
        }
    }
}
