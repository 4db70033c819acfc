/*
 * Shows the POI call dialog as a full-screen modal bottom sheet that opens already expanded. The
 * view model's state feeds the layout for the current orientation. Its actions, handled by
 * HandlePoiCallActions, can hide the sheet, and once the sheet settles at Hidden the screen pops
 * itself off the navigation back stack.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compositionlocal.LocalConfiguration
import app.compositionlocal.LocalNavigation
import i7.PoiCallLandscapeContent
import i7.PoiCallViewModel
import app.screen.ScreenOrientation
import androidx.activity.compose.BackHandler
import app.ui.viewmodel.state
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PoiCallBottomSheet() {
    val viewModel: PoiCallViewModel = koinViewModel()
    val viewState by viewModel.state()
    // With half-expanded skipped, the sheet has just Expanded and Hidden to rest in, so any
    // dismissal ends at Hidden and triggers the back-stack pop below.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true
    )
    val navController = LocalNavigation.current
    HandlePoiCallActions({ viewModel }, modalBottomSheetState)
    // Keyed on currentValue, so the effect reruns on every settled state change, whether the sheet
    // was hidden by an action or by a swipe.
    LaunchedEffect(modalBottomSheetState.currentValue) {
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            navController.popBackStack()
        }
    }
    BackHandler {
        viewModel.backClicked()
    }
    // Taps on this full-size box that nothing inside consumes go to backClicked with no ripple,
    // the same as the back button.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = viewModel::backClicked
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Both branches pass identical state, sheet state and callbacks, so the view model sees no
        // difference between layouts.
        when (LocalConfiguration.current.orientation) {
            ScreenOrientation.Landscape -> {
                PoiCallLandscapeContent(
                    state = viewState,
                    sheetState = modalBottomSheetState,
                    onCancelClicked = viewModel::onCancelClicked,
                    onCallClicked = viewModel::onCallClicked,
                )
            }

            ScreenOrientation.Portrait -> {
                PoiCallPortaitContent(
                    state = viewState,
                    sheetState = modalBottomSheetState,
                    onCancelClicked = viewModel::onCancelClicked,
                    onCallClicked = viewModel::onCallClicked,
                )
            }
        }
    }
}
