package favorite.component

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController
import app.navigation.Screens
import app.navigation7.popBackStackByScreen
import app.ui.toast.ToastManager
import favorite.ui.selectfavoritedetail.SelectFavoriteDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles actions emitted by [SelectFavoriteDetailViewModel] and performs the corresponding
 * UI operations such as navigation, showing toasts, or managing bottom sheet state.
 *
 * @param state State holder for the modal bottom sheet UI.
 * @param navController Navigation controller used to navigate or pop back stack.
 * @param toast Toast manager for showing success or error messages.
 * @param errorMessage Localized error message.
 * @param successMessage Localized success message to show when the selected address was registered.
 */
class SelectFavoriteDetailActionCollector(
    private val state: ModalBottomSheetState,
    private val navController: NavHostController,
    private val toast: ToastManager,
    private val errorMessage: String,
    private val successMessage: String,
) : FlowCollector<SelectFavoriteDetailViewModel.ViewModelAction> {

    /**
     * Handles incoming view model actions.
     *
     * @param value The emitted action from the ViewModel.
     */
    override suspend fun emit(value: SelectFavoriteDetailViewModel.ViewModelAction) {
        // Actions are handled one at a time, so a branch that suspends delays every later action.
        when (value) {
            SelectFavoriteDetailViewModel.ViewModelAction.PopBackToSearchAndMapInclusive -> {
                // Pops back to the map-and-search screen and removes that screen as well.
                navController.popBackStackByScreen(Screens.MapAndSearch::class, inclusive = true)
            }

            SelectFavoriteDetailViewModel.ViewModelAction.ShowErrorMessage -> {
                toast.error(errorMessage, ::ignoreError)
            }

            SelectFavoriteDetailViewModel.ViewModelAction.ShowSuccessMessage -> {
                toast.success(successMessage, ::ignoreSuccess)
            }

            SelectFavoriteDetailViewModel.ViewModelAction.HideBottomSheet -> {
                // hide() suspends until the hide animation finishes, so emit returns only once the
                // sheet is hidden.
                state.hide()
            }
        }
    }

    /**
     * No-op callbacks handed to the toast, so nothing extra happens when it invokes them.
     */
    private fun ignoreError() {

    }

    private fun ignoreSuccess() {

    }
}
