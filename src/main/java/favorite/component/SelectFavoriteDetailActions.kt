/*
 * Connects the view model's action stream to the UI. It reads the toast manager and navigation
 * controller from composition locals and resolves the error and success strings. Then, inside
 * LaunchOnce, it builds a SelectFavoriteDetailActionCollector from them and collects actionFlow
 * into it.
 */
package favorite.component

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import app.compositionlocal.LocalNavigation
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.ui.toast.LocalToast
import favorite.ui.selectfavoritedetail.SelectFavoriteDetailViewModel

@Composable
fun HandleSelectFavoriteDetailActions(
    selectFavoriteDetailViewModel: () -> SelectFavoriteDetailViewModel,
    modalBottomSheetState: ModalBottomSheetState
) {
    val toast = LocalToast.current
    val navController = LocalNavigation.current

    val errorTexts = stringResource(BellazaStrings.bellaza_there_was_a_problem_please_try_again)

    val successMessage =
        stringResource(BellazaStrings.bellaza_the_selected_address_was_successfully_registered)

    LaunchOnce {
        val actionsCollector =
            SelectFavoriteDetailActionCollector(
                state = modalBottomSheetState,
                navController = navController,
                toast = toast,
                errorMessage = errorTexts,
                successMessage = successMessage
            )

        // The view model factory is called only here, inside the effect. collect suspends while
        // the effect runs and passes each action to the collector's emit.
        selectFavoriteDetailViewModel().actionFlow.collect(actionsCollector)
    }
}
