/*
 * Shows the favorite-detail choice as a modal bottom sheet that starts expanded, with its data
 * taken from a Koin-provided view model whose state is read here. Action handling gets the view
 * model through a lambda and shares the same sheet state. When the sheet becomes hidden, the
 * navigation destination is popped. Back presses go to the view model, and the screen orientation
 * picks a portrait or landscape layout.
 */
package favorite.ui.selectfavoritedetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.compositionlocal.LocalConfiguration
import app.compositionlocal.LocalNavigation
import app.screen.ScreenOrientation
import app.ui.viewmodel.state
import favorite.component.HandleSelectFavoriteDetailActions
import favorite.component.SelectFavoriteDetailLandscape
import favorite.component.SelectFavoriteDetailPortrait
import org.koin.androidx.compose.koinViewModel

@Composable
fun SelectFavoriteDetailBottomSheet() {
    val viewModel = koinViewModel<SelectFavoriteDetailViewModel>()
    val state by viewModel.state()
    // The sheet starts Expanded, so it is visible on first composition, and any later move to
    // Hidden triggers the pop below.
    val modalBottomSheetStateValue =
        rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)

    HandleSelectFavoriteDetailActions({ viewModel }, modalBottomSheetStateValue)
    val navController = LocalNavigation.current

    // Keyed on currentValue, so the effect restarts on each sheet state change, and only the
    // Hidden state pops the back stack.
    LaunchedEffect(modalBottomSheetStateValue.currentValue) {
        if (modalBottomSheetStateValue.currentValue == ModalBottomSheetValue.Hidden) {
            navController.popBackStack()
        }
    }

    // Back presses go to the view model's backClicked instead of the default back handling.
    BackHandler { viewModel.backClicked() }

    when (LocalConfiguration.current.orientation) {
        ScreenOrientation.Portrait -> SelectFavoriteDetailPortrait(
            { viewModel },
            state.favoriteTypeButtons,
            state.favoriteAddressTitleUiModel,
            state.saveButtonState,
            modalBottomSheetStateValue,
        )

        ScreenOrientation.Landscape -> SelectFavoriteDetailLandscape(
            { viewModel },
            state.favoriteTypeButtons,
            state.favoriteAddressTitleUiModel,
            state.saveButtonState,
            modalBottomSheetStateValue,
            Modifier.clickable { viewModel.backClicked() },
        )
    }
}
