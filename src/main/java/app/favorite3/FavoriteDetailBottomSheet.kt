/*
 * Shows a favorite's title, address and type with edit and remove buttons inside a modal bottom
 * sheet. Its state comes from a FavoriteDetailViewModel provided by Koin, and every click and the
 * system back press are forwarded to that view model. HandleFavoriteDetailActions receives the
 * view model and the sheet state. Once the sheet settles in Hidden, the screen pops itself off the
 * navigation back stack.
 */
package app.favorite3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compositionlocal.LocalNavigation
import app.compose.layout.WithRtl
import app.shapes.CalbevanTheme
import app.ui.viewmodel.state
import favorite.detail.component.FavoriteDetailButtons
import favorite.detail.component.FavoriteDetailHeader
import favorite.detail.component.HandleFavoriteDetailActions
import org.koin.androidx.compose.koinViewModel

@Composable
fun FavoriteDetailBottomSheet() {
    val viewModel: FavoriteDetailViewModel = koinViewModel()
    val state by viewModel.state()

    // Starting in Expanded makes the sheet visible as soon as the screen is composed.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)

    HandleFavoriteDetailActions({ viewModel }, sheetState)
    val navController = LocalNavigation.current

    // Keyed on currentValue, the effect reruns on each settled change. Only Hidden navigates, so
    // the route is popped only after the sheet has finished hiding, whatever hid it.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            navController.popBackStack()
        }
    }

    // Replaces the default back behaviour, so the view model decides what a back press does.
    BackHandler {
        viewModel.backClicked()
    }

    // With gestures disabled the sheet cannot be swiped away and moves only through sheetState.
    // The transparent scrim leaves the area above it undimmed, and the empty trailing lambda draws
    // nothing behind it.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetShape = CalbevanTheme.shapes.topRound20,
        sheetBackgroundColor = CalbevanTheme.colors.surface.primary,
        scrimColor = Color.Transparent,
        sheetContent = {
            WithRtl {
                Column(
                    modifier = Modifier.fillMaxWidth().background(CalbevanTheme.colors.surface.primary),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Close goes to the view model rather than hiding the sheet here.
                    FavoriteDetailHeader(
                        state.title,
                        state.address,
                        state.type,
                        onCloseClicked = viewModel::closeClicked,
                    )
                    FavoriteDetailButtons(
                        onEditClicked = viewModel::editClick,
                        onRemoveClicked = viewModel::removeClick,
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    ) {
    }
}
