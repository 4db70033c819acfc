/*
 * Wires a remove-favorite view model's action stream to navigation and toasts from inside a
 * composable. It reads the toast manager and nav controller from composition locals, resolves both
 * message strings, and builds a collecting block that wraps them in an ActionCollector for
 * LaunchOnce. The block is remembered against all five inputs, so a new string or controller
 * produces a new block.
 */
package app.favorite.remove

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import compose.extension.LaunchOnce
import app.compositionlocal.LocalNavigation
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.ui.toast.LocalToast
import kotlinx.coroutines.CoroutineScope
import app.favorite.remove2.RemoveFavoriteViewModel

@Composable
fun HandleRemoveFavoriteActions(removeFavoriteViewModel: () -> RemoveFavoriteViewModel) {
    val toast = LocalToast.current

    val navController = LocalNavigation.current

    val deleteErrorMessage =
        stringResource(BellazaStrings.bellaza_there_was_a_problem_please_try_again)
    val deleteSuccessMessage =
        stringResource(BellazaStrings.bellaza_the_selected_address_was_successfully_deleted)

    // Collects the view model's actions and turns them into navigation and toasts
    val collectActions: suspend CoroutineScope.() -> Unit =
        remember(removeFavoriteViewModel, navController, toast, deleteErrorMessage, deleteSuccessMessage) {
            {
                // The view model is fetched through the provider only when collection starts, not
                // during composition.
                removeFavoriteViewModel().actionFlow.collect(
                    ActionCollector(
                        navController,
                        toast,
                        deleteErrorMessage,
                        deleteSuccessMessage
                    )
                )
            }
        }

    LaunchOnce(collectActions)
}
