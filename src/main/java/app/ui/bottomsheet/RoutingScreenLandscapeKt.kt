/*
 * Lays out the landscape routing screen as a full-size row split into two equal-width columns. The
 * first column holds the voice controls at the top and an info row pushed to the bottom. The
 * second holds an animated top bar and the routing bottom sheet. View models arrive as lambdas,
 * and most callbacks invoke them only when the user acts, then call the matching method on the
 * result. Besides those calls, the only value passed back up is the sheet height, through
 * bottomSheetHeightChanged.
 */
package app.ui.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.Dp
import app.action.conditional
import kotlinx.collections.immutable.ImmutableList
import app.bellaza.routing.RoutingViewModel
import routing.HomeViewModel as RoutingVoiceViewModel
import app.shapes.CalbevanTheme
import app.tracking.ManeuverUiModel
import app.bottombar.BottomBarUiState
import app.bottombar.IncidentUiModel
import app.bottombar.ProgressUiState
import app.bottombar.SpeedInfoUiModel
import ui.settings.model.SettingPlanUiModel
import ui.settings.model.VoiceModeUiModel

@Composable
fun RoutingScreenLandscape(
    routingViewModel: () -> RoutingViewModel,
    routingVoiceViewModel: () -> RoutingVoiceViewModel,
    progressUiState: ProgressUiState,
    trafficSettingPlanUiModel: SettingPlanUiModel,
    airPollutionSettingPlanUiModel: SettingPlanUiModel,
    bottomBarUiState: BottomBarUiState,
    speedInfoUiModel: SpeedInfoUiModel?,
    peekHeight: Dp,
    maneuvers: ImmutableList<ManeuverUiModel>,
    incidentUiModel: IncidentUiModel?,
    showLeftContent: Boolean,
    voiceModeUiModel: VoiceModeUiModel,
    isVisible: Boolean,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    isTopBarVisible: Boolean,
    modifier: Modifier = Modifier,
    bottomSheetHeightChanged: (maxHeight: Dp) -> Unit
) {
    // Both child Boxes have weight 1f, so they split the full width evenly: an 800dp-wide screen
    // gives each column 400dp. With Arrangement.Start they are placed in declaration order along
    // the layout direction.
    Row(
        modifier = modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Right column
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Modifier.fillMaxSize() is passed without a name. It still binds to modifier because
            // every argument before it matches the parameter order.
            RoutingScreenLandscapeRightContent(
                routingVoiceViewModel = routingVoiceViewModel,
                routingViewModel = routingViewModel,
                voiceModeUiModel = voiceModeUiModel,
                isVisible = isVisible,
                bottomBarUiState = bottomBarUiState,
                speedInfoUiModel = speedInfoUiModel,
                Modifier.fillMaxSize()
            )
        }
        // Left Column (bottomSheet)
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // RoutingScreenLandscapeLeftContent is a BoxScope extension, so it can only be called
            // inside this Box. It uses that scope to align the top bar to TopCenter.
            RoutingScreenLandscapeLeftContent(
                showLeftContent = showLeftContent,
                maneuvers = maneuvers,
                incidentUiModel = incidentUiModel,
                routingViewModel = routingViewModel,
                progressUiState = progressUiState,
                trafficSettingPlanUiModel = trafficSettingPlanUiModel,
                airPollutionSettingPlanUiModel = airPollutionSettingPlanUiModel,
                peekHeight = peekHeight,
                bottomSheetScaffoldState = bottomSheetScaffoldState,
                isTopBarVisible = isTopBarVisible,
                modifier = Modifier,
                bottomSheetHeightChanged = bottomSheetHeightChanged,
            )
        }
    }
}

/**
 * The top bar and the sheet are both direct children of the same Box, so they overlap. The sheet
 * is composed after the bar and would draw above it unless the bar's zIndex is raised.
 */
@Composable
private fun BoxScope.RoutingScreenLandscapeLeftContent(
    showLeftContent: Boolean,
    maneuvers: ImmutableList<ManeuverUiModel>,
    incidentUiModel: IncidentUiModel?,
    routingViewModel: () -> RoutingViewModel,
    progressUiState: ProgressUiState,
    trafficSettingPlanUiModel: SettingPlanUiModel,
    airPollutionSettingPlanUiModel: SettingPlanUiModel,
    peekHeight: Dp,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    isTopBarVisible: Boolean,
    modifier: Modifier = Modifier,
    bottomSheetHeightChanged: (maxHeight: Dp) -> Unit
) {
    // zIndex(10f) is combined through conditional, with showLeftContent as the condition. The
    // result goes on the bar's AnimatedVisibility, which decides whether the bar can draw over the
    // sheet.
    val bottomSheetModifier = modifier
        .conditional(
            Modifier
                .zIndex(10f),
            showLeftContent
        )

    // Entering and exiting each take 200 ms. The offset lambdas negate the full height, so a 64px
    // bar slides in from y = -64 to 0 and slides out back to -64. Visibility follows
    // isTopBarVisible, while the bar's own isVisible below follows showLeftContent.
    AnimatedVisibility(
        visible = isTopBarVisible,
        modifier = bottomSheetModifier,
        enter = slideInVertically(
            animationSpec = tween(
                200
            ), initialOffsetY = { initialOffsetY -> -initialOffsetY }),
        exit = slideOutVertically(
            animationSpec = tween(
                200
            ), targetOffsetY = { targetOffsetY -> -targetOffsetY })
    ) {
        // The confirm and reject callbacks both call crowdsourcingConfirmationClicked with the
        // same reportId and differ only in isYes. The trailing content lambda is empty.
        RoutingTopBar(
            maneuvers = maneuvers,
            incident = incidentUiModel,
            isVisible = showLeftContent,
            modifier = Modifier.align(Alignment.TopCenter),
            onManeuverBarClicked = { routingViewModel().maneuverBarClicked() },
            onIncidentConfirmClick = { reportId ->
                routingViewModel().crowdsourcingConfirmationClicked(
                    reportId,
                    isYes = true
                )
            },
            onIncidentRejectClick = { reportId ->
                routingViewModel().crowdsourcingConfirmationClicked(
                    reportId,
                    isYes = false
                )
            },
        ) {}
    }

    // onTrafficPlanChange and onAirPollutionPlanChange are bound references, so routingViewModel()
    // runs during each composition of this call. The click callbacks call it only when clicked.
    RoutingBottomSheet(
        routingViewModel = { routingViewModel() },
        progress = progressUiState,
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        trafficSettingPlanUiModel = trafficSettingPlanUiModel,
        airPollutionSettingPlanUiModel = airPollutionSettingPlanUiModel,
        peekHeight = peekHeight,
        onEndTripClicked = { routingViewModel().endTripClicked() },
        onBackToTripClicked = { routingViewModel().backToTripClicked() },
        onTrafficPlanChange = routingViewModel()::trafficPlanChanged,
        onAirPollutionPlanChange = routingViewModel()::airPollutionPlanChanged,
        bottomSheetHeightChanged = bottomSheetHeightChanged,
    ) {}
}

/**
 * Stacks the voice bar at the top and the info row at the bottom of a full-size column. Voice
 * actions go to the voice view model, and the remaining actions go to the routing view model.
 */
@Composable
private fun RoutingScreenLandscapeRightContent(
    routingVoiceViewModel: () -> RoutingVoiceViewModel,
    routingViewModel: () -> RoutingViewModel,
    voiceModeUiModel: VoiceModeUiModel,
    isVisible: Boolean,
    bottomBarUiState: BottomBarUiState,
    speedInfoUiModel: SpeedInfoUiModel?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RoutingBottomOfTopBarContent(
            voiceMode = voiceModeUiModel,
            isMuted = isVisible,
            modifier = Modifier
                .padding(CalbevanTheme.paddings.p8),
            onVoiceBarClicked = { routingVoiceViewModel().voiceBarClicked() },
            onVoiceModeClicked = { voiceMode ->
                routingVoiceViewModel().voiceModeChanged(voiceMode)
            }
        )
        // The weighted Spacer takes all leftover height, which pushes the info row to the bottom.
        // In a 400dp column with a 60dp voice bar and an 80dp info row, it fills 260dp.
        Spacer(modifier = Modifier.weight(1f))
        // The info row receives the routingViewModel lambda itself as well as callbacks.
        // onCrowdsourcingClicked is a bound reference resolved during composition, unlike the two
        // click lambdas beside it.
        RoutingBottomInfoRow(
            routingViewModel = routingViewModel,
            bottomBarUiState = bottomBarUiState,
            speedInfo = speedInfoUiModel,
            modifier = Modifier,
            onBackToFollowingClicked = { routingViewModel().backToFollowingClicked() },
            onFollowingButtonProgressFinished = { routingViewModel().followingButtonProgressFinished() },
            onCrowdsourcingClicked = routingViewModel()::crowdsourcingClicked,
        )
    }
}
