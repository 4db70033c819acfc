/*
 * Shows a full-screen modal bottom sheet that asks whether to discard an inappropriate-content
 * report, and routes its buttons and dismiss gestures to the view model. The sheet opens expanded.
 * Once its state becomes hidden, the screen pops itself off the navigation stack. A tap outside
 * the content and the system back button both call backClicked.
 */
package inappropriatereport

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compositionlocal.LocalConfiguration
import app.compositionlocal.LocalNavigation
import app.screen.ScreenOrientation
import inappropriatereportcontent.DiscardInappropriateReportLandscapeContent
import inappropriatereportcontent.DiscardInappropriateReportPortraitContent
import inappropriatereportcontent.HandleDiscardInappropriateReportActions
import org.koin.androidx.compose.koinViewModel

@Composable
fun DiscardInappropriateReportBottomSheet() {
    val viewModel = koinViewModel<DiscardInappropriateReportViewModel>()
    // With skipHalfExpanded the sheet only moves between Expanded and Hidden, so any collapse ends
    // in Hidden and triggers the pop below.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true
    )
    val navController = LocalNavigation.current

    HandleDiscardInappropriateReportActions({ viewModel }, bottomSheetState)

    // Keyed on currentValue, so the effect restarts on each state change. Only Hidden pops the
    // back stack, whether the sheet was swiped away or hidden from code.
    LaunchedEffect(bottomSheetState.currentValue) {
        if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            navController.popBackStack()
        }
    }

    // System back is handled like a tap outside the sheet
    BackHandler { viewModel.backClicked() }

    // Remembered so one source survives recomposition. With indication = null, the outside tap
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier.fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = viewModel::backClicked
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Both layouts get the same sheet state and callbacks; only the arrangement differs.
        when (LocalConfiguration.current.orientation) {
            ScreenOrientation.Portrait -> {
                DiscardInappropriateReportPortraitContent(
                    sheetState = bottomSheetState,
                    onKeepEditingClicked = viewModel::onKeepEditingClicked,
                    onDiscardClicked = viewModel::onDiscardClicked,
                )
            }

            ScreenOrientation.Landscape -> {
                DiscardInappropriateReportLandscapeContent(
                    sheetState = bottomSheetState,
                    onKeepEditingClicked = viewModel::onKeepEditingClicked,
                    onDiscardClicked = viewModel::onDiscardClicked,
                )
            }
        }
    }
}
