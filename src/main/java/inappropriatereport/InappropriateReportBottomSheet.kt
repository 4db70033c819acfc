/*
 * Shows a full-screen modal bottom sheet where the user enters a description and sends a report,
 * wired to a view model obtained through Koin. The sheet opens fully expanded. Once it settles at
 * Hidden, the screen pops itself off the navigation back stack. The system back button and taps
 * outside the content both call the view model's backClicked. The current orientation picks
 * portrait or landscape content, and both get the same state and callbacks.
 */
package inappropriatereport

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
import platform2.BackHandler
import app.compositionlocal.LocalConfiguration
import app.compositionlocal.LocalNavigation
import org.koin.androidx.compose.koinViewModel
import inappropriatereportcontent.HandleInappropriateReportActions
import inappropriatereportcontent.InappropriateReportLandscapeContent
import inappropriatereportcontent.InappropriateReportPortraitContent
import app.screen.ScreenOrientation
import app.ui.viewmodel.state

@Composable
//Экран жалобы
fun InappropriateReportBottomSheet() {
    val viewModel = koinViewModel<InappropriateReportViewModel>()
    val state = viewModel.state()

    // With skipHalfExpanded set, the sheet moves only between Expanded and Hidden, with no
    // half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true,
    )
    val navController = LocalNavigation.current
    HandleInappropriateReportActions({ viewModel }, bottomSheetState)
    // Keyed on currentValue, the effect restarts each time the sheet settles in a new value, so
    // popBackStack runs on each transition into Hidden.
    LaunchedEffect(bottomSheetState.currentValue) {
        if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            navController.popBackStack()
        }
    }
    BackHandler(onBack = viewModel::backClicked)

    val orientation = LocalConfiguration.current.orientation
    // Remembered so the same source survives recomposition; with indication = null, the background
    // tap target shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = viewModel::backClicked,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        when (orientation) {
            ScreenOrientation.Portrait -> InappropriateReportPortraitContent(
                state = state.value,
                sheetState = bottomSheetState,
                onDescriptionChanged = viewModel::onDescriptionChanged,
                onSendReportClicked = viewModel::onSendReportClicked,
            )

            ScreenOrientation.Landscape -> InappropriateReportLandscapeContent(
                state = state.value,
                sheetState = bottomSheetState,
                onDescriptionChanged = viewModel::onDescriptionChanged,
                onSendReportClicked = viewModel::onSendReportClicked,
            )
        }
    }
}
