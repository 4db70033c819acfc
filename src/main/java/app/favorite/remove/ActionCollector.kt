/*
 * Turns each remove-favorite action from the view model into one UI effect: popping the navigation
 * back stack, or showing an error or success toast. Both message texts are resolved by the caller
 * and passed in as plain strings.
 */
package app.favorite.remove

import androidx.navigation.NavHostController
import app.ui.toast.ToastManager
import kotlinx.coroutines.flow.FlowCollector
import app.favorite.remove2.RemoveFavoriteViewModel

class ActionCollector(
    private val navController: NavHostController,
    private val toast: ToastManager,
    private val deleteErrorMessage: String,
    private val deleteSuccessMessage: String
) : FlowCollector<RemoveFavoriteViewModel.RemoveFavoriteAction> {
    override suspend fun emit(action: RemoveFavoriteViewModel.RemoveFavoriteAction) {
        when (action) {
            RemoveFavoriteViewModel.RemoveFavoriteAction.PopBack -> {
                // Returns to the previous screen; the boolean result of popBackStack is ignored.
                navController.popBackStack()
            }

            RemoveFavoriteViewModel.RemoveFavoriteAction.ShowErrorMessage -> {
                toast.error(deleteErrorMessage) {}
            }

            RemoveFavoriteViewModel.RemoveFavoriteAction.ShowSuccessMessage -> {
                toast.success(deleteSuccessMessage) {}
            }
        }
    }

}
